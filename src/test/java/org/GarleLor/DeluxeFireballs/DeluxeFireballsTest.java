/*
 * Drives the plugin end to end through the stub server: start() builds a Server over a fresh
 * temporary folder, and that Server loads the plugin class named in plugin.yml and enables it,
 * which writes its config under plugins/DeluxeFireballs. The tests then feed interact, damage and
 * command events to that server. They check the changed event, the entities in the shared world,
 * the item stack and the sender's messages. The damage helper also stores each event as the
 * entity's last damage cause, so the order of calls within a test matters.
 */
package org.GarleLor.DeluxeFireballs;

import static org.bukkit.event.block.Action.*;
import static org.bukkit.event.entity.EntityDamageEvent.DamageCause.*;
import static org.junit.Assert.*;

import java.nio.file.*;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class DeluxeFireballsTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private World world = new World();
	private Location feet = new Location(world, 0, 64, 0, 30, -20);
	private Player player = new Player(feet, "fireball.fireball", "fireball.reload");
	private ItemStack charges = new ItemStack(Material.FIRE_CHARGE, 2);
	/**
	 * Source of every non-fall damage event built by damage(); one test swaps it for a plain
	 * Entity.
	 */
	private Entity damager = new Fireball(feet);
	private Server server;
	private Path config;

	@Before
	public void start() throws Exception {
		server = new Server(folder.getRoot());
		config = folder.getRoot().toPath().resolve("plugins/DeluxeFireballs/config.yml");
	}

	/**
	 * Returns the newest entity in the world even when this click spawned none, so tests that
	 * expect no launch check the entity count instead; on an empty world get(-1) throws
	 * IndexOutOfBoundsException.
	 */
	private Fireball click(Player who, Action action, ItemStack item, boolean cancelled) throws Exception {
		PlayerInteractEvent event = new PlayerInteractEvent(who, action, item);
		server.callEvent(event);
		assertEquals(cancelled, event.isCancelled());
		return (Fireball) world.getEntities().get(world.getEntities().size() - 1);
	}

	private double damage(Entity entity, DamageCause cause, double damage) throws Exception {
		// FALL gets a plain event; any other cause is attributed to the damager field.
		EntityDamageEvent event = cause == FALL ? new EntityDamageEvent(entity, cause, damage) : new EntityDamageByEntityEvent(damager, entity, cause, damage);
		server.callEvent(event);
		// Stored only after the handlers ran, so the next event's handlers see this one as the
		// last cause; the fall checks rely on this.
		entity.setLastDamageCause(event);
		return event.getDamage();
	}

	@Test
	public void enableWritesTheDefaultConfigOnlyWhenAbsent() throws Exception {
		// The first start already copied the bundled config byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(config));
		Files.write(config, "edited: true\n".getBytes());
		// A second Server and plugin over the same folder must leave the edited file alone.
		start();
		assertEquals("edited: true\n", new String(Files.readAllBytes(config)));
	}

	@Test
	public void rightClickLaunchesAFireballAndUsesACharge() throws Exception {
		Fireball fireball = click(player, RIGHT_CLICK_AIR, charges, true);
		Location at = fireball.getLocation();
		Fireball.Handle handle = fireball.getHandle();
		// At yaw 30 and pitch -20 the unit direction is about (-0.46985, 0.34202, 0.81380), and
		// the expected dir is a tenth of it. The position is the eye (y 65.62) plus 0.3 times that
		// direction, 0.15 lower: -0.14095, 65.57261, 0.24414. The yield is 2, and the stack drops
		// from 2 to 1.
		assertArrayEquals(new double[] {-0.14095, 65.57261, 0.24414, -0.04698, 0.0342, 0.08138, 2, 1},
				new double[] {at.getX(), at.getY(), at.getZ(), handle.dirX, handle.dirY, handle.dirZ, fireball.getYield(), charges.getAmount()}, 1e-5);
		assertTrue(fireball.isIncendiary());
		assertSame(player, fireball.getShooter());
	}

	@Test
	public void creativeKeepsTheChargesAndOtherClicksLaunchNothing() throws Exception {
		player.setGameMode(GameMode.CREATIVE);
		click(player, RIGHT_CLICK_AIR, charges, true);
		player.setGameMode(GameMode.SURVIVAL);
		click(player, RIGHT_CLICK_BLOCK, null, false);
		click(player, RIGHT_CLICK_BLOCK, new ItemStack(Material.DIRT, 2), false);
		click(player, LEFT_CLICK_AIR, charges, false);
		// This player has no permissions.
		click(new Player(feet), RIGHT_CLICK_AIR, charges, false);
		// Only the creative click spawned a fireball.
		assertEquals(1, world.getEntities().size());
		assertEquals(2, charges.getAmount());
	}

	@Test
	public void explosionsHitPlayersFor6Point5AndFallsAfterThemAreCutToATenth() throws Exception {
		assertEquals(6.5, damage(player, ENTITY_EXPLOSION, 20), 0);
		// The fall follows the explosion recorded above, so 40 is cut to 4.
		assertEquals(4, damage(player, FALL, 40), 1e-9);
	}

	@Test
	public void otherEntitiesSmallFallsAndFallsWithoutAnExplosionStay() throws Exception {
		assertEquals(20, damage(new Fireball(feet), ENTITY_EXPLOSION, 20), 0);
		damager = new Entity(feet);
		assertEquals(20, damage(player, ENTITY_EXPLOSION, 20), 0);
		assertEquals(2.5, damage(player, FALL, 2.5), 0);
		assertEquals(8, damage(player, FALL, 8), 0);
	}

	@Test
	public void deluxeReloadsTheConfigForPermittedSenders() throws Exception {
		// The file changes on disk, but the next click still gets the old yield of 2 until a
		// reload.
		Files.write(config, "power-explosion:\n  radius: 5\n".getBytes());
		Player guest = new Player(feet);
		server.dispatchCommand(guest, "deluxe");
		assertEquals(ChatColor.DARK_RED + "You don't jave permssions!", guest.getMessages().get(0));
		assertEquals(2, click(player, RIGHT_CLICK_AIR, charges, true).getYield(), 0);
		server.dispatchCommand(player, "deluxe");
		assertEquals(5, click(player, RIGHT_CLICK_AIR, charges, true).getYield(), 0);
		server.dispatchCommand(player, "deluxe now");
		// The first message comes from the plain reload. For "deluxe now" the executor returns
		// false, so Server.dispatchCommand sends the usage with <command> replaced by "deluxe".
		assertEquals("[" + ChatColor.AQUA + "Configuration reloaded!, /deluxe]", player.getMessages().toString());
	}
}
