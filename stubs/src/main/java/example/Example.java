// The example: a stand-in server with one player.
package example;

import java.io.File;
import java.util.Scanner;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Sends a right-click holding three fire charges, takes the world's first entity as a fireball,
 * sends two damage events, then runs each input line as a player command.
 */
public class Example {
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("target/example-server"));
		World world = new World();
		Player player = new Player(new Location(world, 0, 64, 0, 30, -20), "fireball.fireball", "fireball.reload");
		ItemStack charges = new ItemStack(Material.FIRE_CHARGE, 3);
		server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, charges));
		Fireball f = (Fireball) world.getEntities().get(0);
		EntityDamageEvent hit = new EntityDamageByEntityEvent(f, player, DamageCause.ENTITY_EXPLOSION, 20), fall = new EntityDamageEvent(player, DamageCause.FALL, 40);
		server.callEvent(hit);
		player.setLastDamageCause(hit);
		server.callEvent(fall);
		System.out.printf("fireball: yield %s, incendiary %s, dir %.4f %.4f %.4f; charges left %d%nexplosion 20 -> %s, fall 40 -> %s%n", f.getYield(),
				f.isIncendiary(), f.getHandle().dirX, f.getHandle().dirY, f.getHandle().dirZ, charges.getAmount(), hit.getDamage(), fall.getDamage());
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.dispatchCommand(player, in.nextLine());
			player.getMessages().forEach(System.out::println);
			player.getMessages().clear();
		}
	}
}
