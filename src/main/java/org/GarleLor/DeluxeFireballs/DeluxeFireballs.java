/*
 * Runs the plugin's setup and holds the reflection code that aims fireballs. On enable it stores
 * the single static instance, writes the bundled default config only when no config.yml exists
 * yet, registers both listeners and binds the "deluxe" command to the reload executor. The
 * interact listener calls setDirection after spawning each fireball. setDirection uses version()
 * to pick how to reach the server-side entity behind the fireball.
 */
package org.GarleLor.DeluxeFireballs;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

import org.GarleLor.DeluxeFireballs.commands.CommandFireball;
import org.GarleLor.DeluxeFireballs.listeners.PlayerInteractFireball;
import org.GarleLor.DeluxeFireballs.listeners.ProjectileHitEvent;
import org.bukkit.Bukkit;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class DeluxeFireballs extends JavaPlugin implements Listener {
    /**
     * Assigned as the first step of onEnable.
     */
    private static DeluxeFireballs instance;

    private void setInstance(DeluxeFireballs plugin) {
        instance = plugin;
    }

    @Override
	public void onEnable() {
		this.setInstance(this);
		File Config = new File(getDataFolder() + File.separator + "config.yml");
		// An existing config.yml is left untouched, so user edits survive restarts.
		if (!(Config.exists())) {
			getLogger().info("Creating the new Config...");
			getConfig().options().copyDefaults(true);
			saveDefaultConfig();
		}

		Bukkit.getPluginManager().registerEvents(new PlayerInteractFireball(this), this);
		Bukkit.getPluginManager().registerEvents(new ProjectileHitEvent(this), this);

        CommandFireball executor = new CommandFireball(this);
        // getCommand returns null when plugin.yml declares no "deluxe" command, so enabling then
        // fails with a NullPointerException instead of silently skipping the executor.
        Objects.requireNonNull(this.getCommand("deluxe")).setExecutor(executor);
    }

    public String version() {
        // The server class sits in a package whose last segment is the version, e.g.
        // "org.bukkit.craftbukkit.v1_15_R1" gives "v1_15_R1".
        String version = this.getServer().getClass().getPackage().getName();
        return version.substring(version.lastIndexOf('.') + 1); //v1_15_R1
    }

    public void setDirection(Fireball fireball, Player player) {
        // Any reflection failure is swallowed, so on an unexpected server the fireball keeps the
        // motion it spawned with.
        try {
            // getHandle returns the underlying server entity, which the switch below works on.
            Object entityFireball = fireball.getClass().getMethod("getHandle").invoke(fireball);
            switch (version()) {
                case "v1_13_R1":
                case "v1_14_R1":
                case "v1_15_R1":
                case "v1_16_R1":
                case "v1_16_R2":
                    entityFireball.getClass().getMethod("tick").invoke(entityFireball);
                    break;
                case "v1_12_R1":
                    entityFireball.getClass().getMethod("B_").invoke(entityFireball);
                    break;
                default:
                    // Each axis is the player's look direction normalized and scaled to 0.1, e.g.
                    // looking straight along +X gives dirX 0.1, dirY 0, dirZ 0.
                    entityFireball.getClass().getField("dirX").set(entityFireball, player.getLocation().getDirection().normalize().multiply(0.1).getX());
                    entityFireball.getClass().getField("dirY").set(entityFireball, player.getLocation().getDirection().normalize().multiply(0.1).getY());
                    entityFireball.getClass().getField("dirZ").set(entityFireball, player.getLocation().getDirection().normalize().multiply(0.1).getZ());
                    break;
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException | NoSuchFieldException ignored) {
        }
    }
}
