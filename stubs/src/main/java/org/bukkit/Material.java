// Bukkit API stand-in.
package org.bukkit;

public enum Material {
	FIRE_CHARGE, DIRT
}
