/*
 * Adjusts damage that players take around explosions. Damage reports fall damage of at least 3 to
 * a player whose recorded last damage cause is an entity explosion, and cuts it to a tenth.
 * KnockBack replaces the amount of any explosion damage a Fireball deals to a player.
 */
package org.GarleLor.DeluxeFireballs.listeners;

import org.GarleLor.DeluxeFireballs.DeluxeFireballs;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class ProjectileHitEvent implements Listener {
    private static DeluxeFireballs plugin;

    public ProjectileHitEvent(DeluxeFireballs plugin) {
        ProjectileHitEvent.plugin = plugin;
    }

    @EventHandler
    public void Damage(EntityDamageEvent event) {
        if (event.getEntity() == null || event.getCause() == null || event.getEntity().getLastDamageCause() == null)
            return;
        // The handler returns unless all four conditions hold: player, previous explosion, fall
        // cause, damage of at least 3. A fall of 8 becomes 0.8, while one of 2.5 is left as is.
        if (!(event.getEntity() instanceof Player) ||
                (event.getEntity().getLastDamageCause().getCause() != EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) || !(event.getCause() == EntityDamageEvent.DamageCause.FALL) || event.getDamage() < 3)
            return;
        event.setDamage(event.getDamage() / 10);
    }

    @EventHandler
    public void KnockBack(EntityDamageByEntityEvent event) {
        if (event.getCause() == null || event.getEntity() == null) return;
        // The handler acts only when the cause is an entity explosion, the victim is a player and
        // the damager is a Fireball.
        if (!(event.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION) || !(event.getEntity() instanceof Player) || !(event.getDamager() instanceof Fireball))
            return;
        // Every fireball explosion hitting a player deals a flat 6.5, whatever its distance.
        event.setDamage(6.5);
    }
}
