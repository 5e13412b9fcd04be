// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player extends Entity implements CommandSender {
	private List<String> permissions;
	private List<String> messages = new ArrayList<>();
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(Location location, String... permissions) {
		super(location);
		this.permissions = Arrays.asList(permissions);
	}

	public boolean hasPermission(String permission) {
		// Exact match only; unlike Bukkit, operator status and permission defaults play no part.
		return permissions.contains(permission);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	public List<String> getMessages() {
		return messages;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public Location getEyeLocation() {
		return getLocation().add(0, 1.62, 0);
	}
}
