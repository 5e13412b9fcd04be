// Bukkit API stand-in.
package org.bukkit.entity;

import org.bukkit.Location;

public class Fireball extends Entity {
	private Handle handle = new Handle();
	private float yield;
	private boolean incendiary;
	private Entity shooter;

	/**
	 * Nothing here moves the fireball; its direction fields are only stored.
	 */
	public static class Handle {
		public double dirX, dirY, dirZ;
	}

	public Fireball(Location location) {
		super(location);
	}

	public Handle getHandle() {
		return handle;
	}

	public float getYield() {
		return yield;
	}

	public void setYield(float yield) {
		this.yield = yield;
	}

	public boolean isIncendiary() {
		return incendiary;
	}

	public void setIsIncendiary(boolean incendiary) {
		this.incendiary = incendiary;
	}

	public Entity getShooter() {
		return shooter;
	}

	public void setShooter(Entity shooter) {
		this.shooter = shooter;
	}
}
