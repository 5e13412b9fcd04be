/*
 * Handles the plugin command: a sender holding fireball.reload who gives no arguments gets the
 * config reloaded from disk. The plugin is kept in a static field set by the constructor.
 */
package org.GarleLor.DeluxeFireballs.commands;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class CommandFireball implements CommandExecutor {
	public static Plugin plugin;
    
    public CommandFireball(Plugin plugin) {
    	CommandFireball.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Permission is checked before the arguments, so an unauthorized sender gets this message
        // whatever they typed.
        if (!sender.hasPermission("fireball.reload")) {
            sender.sendMessage(ChatColor.DARK_RED + "You don't jave permssions!");
            return true;
        }
        if (args.length == 0) {
            plugin.reloadConfig();
            sender.sendMessage(ChatColor.AQUA + "Configuration reloaded!");
            return true;
        }
        // Returning false for any arguments makes Bukkit send the usage text from plugin.yml.
        return false;
    }
}
