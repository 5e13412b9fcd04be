/*
 * Turns a right click with a fireball item into a launched fireball. The item type, click action
 * and fireball.fireball permission are checked in that order. The fireball is spawned just ahead
 * of the player's eyes, given the configured explosion power, incendiary flag and shooter, then
 * aimed through the plugin's setDirection. Config values are read on every interaction, so a
 * reload takes effect on the next click. Outside creative mode one item is taken from the held
 * stack.
 */
package org.GarleLor.DeluxeFireballs.listeners;

import org.GarleLor.DeluxeFireballs.DeluxeFireballs;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class PlayerInteractFireball implements Listener {
    private static DeluxeFireballs plugin;

    public PlayerInteractFireball(DeluxeFireballs plugin) {
        PlayerInteractFireball.plugin = plugin;
    }

    ///////////////////////////////////////////////////////////////
    // Player FireBall Event                                    //
    /////////////////////////////////////////////////////////////
    @EventHandler(priority = EventPriority.HIGHEST)
    public void Interact(PlayerInteractEvent e) {
        Player p = e.getPlayer();

        // The launch point is 0.15 blocks below eye level.
        Location eyeLocation = p.getEyeLocation().add(0, -0.15D, 0);

        boolean fire = plugin.getConfig().getBoolean("fire-explosion.enabled");
        boolean stabilization = plugin.getConfig().getBoolean("fireball-stabilization.enabled");
        float power = (float) plugin.getConfig().getDouble("power-explosion.radius");
        float speed = (float) plugin.getConfig().getDouble("fireball-direction.speed");

        if (e.getItem() == null) return; // Example: If the player interact with the dirt with an empty hand.
        // Matching on the type's name string accepts both item names without referencing either
        // enum constant.
        if (!e.getItem().getType().toString().equalsIgnoreCase("FIREBALL") && !e.getItem().getType().toString().equalsIgnoreCase("FIRE_CHARGE")) return;

        // Only right clicks launch a fireball
        if(e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) return;
        // Checking if the player has the right permissions
        if(!p.hasPermission("fireball.fireball")) return;

        // add changes eyeLocation in place, moving the spawn 0.3 blocks along the look direction;
        // looking straight down puts it 0.45 below the eyes.
        Fireball f = (Fireball) eyeLocation.getWorld().spawnEntity(eyeLocation.add(p.getLocation().getDirection().multiply(0.3)), EntityType.FIREBALL);
        f.setYield(power);
        f.setIsIncendiary(fire);
        f.setShooter(p);

        // Set the fireball's direction
        plugin.setDirection(f, p);

        // Cancelling stops the normal right-click use of the item, such as lighting the clicked
        // block.
        e.setCancelled(true);
        // Checking gamemode
        if(p.getGameMode() == GameMode.CREATIVE) return;

        // The held stack shrinks in place, e.g. 5 becomes 4.
        int amount = e.getItem().getAmount();
        if(amount > 0) {
            e.getItem().setAmount(amount - 1);
            e.setCancelled(true);
        }
    }
}
