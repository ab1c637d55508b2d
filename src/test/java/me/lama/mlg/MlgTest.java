/*
 * Runs the plugin against the stub server: start deletes the saved config, loads the plugin, keeps
 * the config it wrote, lays a stone at 100, 0, 0 and sets the lobby as the op. Tests then dispatch
 * commands and fire events, and check replies, config text, player state, blocks and broadcast
 * output; all tests share the world, the two players and the scheduler's running tick count.
 */
package me.lama.mlg;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.Arrays;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.*;

public class MlgTest {
	static World w = Bukkit.getServer().getWorld("world");
	/**
	 * The stub grants every permission to op and none to guest.
	 */
	static Player op = new Player("op", true), guest = new Player("guest", false);
	static String config;

	@BeforeClass
	public static void start() throws Exception {
		// Deleting it first means the text read after loading was written in this run.
		new File("plugins/mlg/config.yml").delete();
		Bukkit.getServer().loadPlugin();
		config = config();
		w.getBlockAt(100, 0, 0).setType(Material.STONE);
		setLobby(op, "set successfully");
	}

	static String config() throws IOException {
		return new String(Files.readAllBytes(Paths.get("plugins/mlg/config.yml")));
	}

	static void say(Player p, String line, String reply) {
		Bukkit.getServer().dispatchCommand(p, line);
		// Only the ending of the latest message is checked, so the prefix before it doesn't
		// matter.
		assertTrue(p.messages.get(p.messages.size() - 1).endsWith(reply));
	}

	static void setLobby(Player p, String reply) {
		Location l = new Location(w, 0.5, 100, 0.5);
		l.setYaw(90);
		l.setPitch(10);
		p.teleport(l);
		say(p, "setspawn lobby", reply);
	}

	static <E extends Event> E call(E e) {
		Bukkit.getPluginManager().callEvent(e);
		return e;
	}

	static Player atLobbyWithBucket(Player p) {
		assertEquals(100, p.getLocation().getY(), 0);
		assertEquals(1, p.getInventory().size());
		assertEquals(Material.WATER_BUCKET, p.getInventory().get(0).getType());
		return p;
	}

	// Onto the stone at 100, 0, 0, through open air if fall
	static void land(Player p, boolean fall) {
		for(double y : fall ? new double[] {50, 1} : new double[] {1}) {
			p.teleport(new Location(w, 100.5, y, 0.5));
			// onGround is true only at height 1, the top of the stone, and each stop fires its own
			// move event.
			p.onGround = y == 1;
			call(new PlayerMoveEvent(p));
		}
	}

	@Test
	public void enable() {
		assertEquals("Language: english\n", config);
	}

	@Test
	public void setSpawn() {
		// Looking up LOBBY finds the spawn set as lobby, so names must match without regard to
		// case.
		Location l = Lobby.get("LOBBY");
		assertEquals(Arrays.asList(w, 0.5, 100.0, 0.5, 90f, 10f), Arrays.asList(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch()));
		setLobby(guest, "enough permissions to do that!");
		say(op, "setspawn", "/setspawn [name]");
	}

	@Test
	public void language() throws Exception {
		// Each change must be saved at once; english is set back last so later tests see it.
		say(op, "language german", "zu Deutsch geändert");
		assertEquals("Language: german\n", config());
		say(op, "language english", "set to english");
		assertEquals("Language: english\n", config());
		say(guest, "language german", "enough permissions to do that!");
		say(op, "language french", "[english/german]");
		say(op, "language", "[english/german]");
	}

	@Test
	public void join() {
		Player p = new Player("p", false);
		p.getInventory().addItem(new ItemStack(Material.STONE));
		atLobbyWithBucket(call(new PlayerJoinEvent(p)).getPlayer());
	}

	@Test
	public void respawn() {
		Player p = new Player("p", false);
		// The stub starts the respawn location as null, so the plugin has to set it or teleport
		// fails.
		p.teleport(call(new PlayerRespawnEvent(p)).getRespawnLocation());
		atLobbyWithBucket(p);
	}

	@Test
	public void death() {
		Player p = new Player("p", false);
		land(p, true);
		Bukkit.getScheduler().tick(35);
		PlayerDeathEvent e = call(new PlayerDeathEvent(p));
		assertNull(e.getDeathMessage());
		assertTrue(e.getDrops().isEmpty() && p.getInventory().isEmpty());
		land(p, true);
		assertEquals(1, p.getLevel());
	}

	@Test
	public void waterBucket() {
		Block side = w.getBlockAt(101, -1, 0);
		PlayerInteractEvent click = new PlayerInteractEvent(op, Action.RIGHT_CLICK_BLOCK, new ItemStack(Material.WATER_BUCKET), w.getBlockAt(100, -1, 0), BlockFace.EAST);
		op.teleport(new Location(w, 5, 98.5, 5));
		// The same click is refused from height 98.5 and allowed from 98.
		assertTrue(call(click).isCancelled());
		// Needed because the event keeps its cancelled flag between calls.
		click.setCancelled(false);
		op.teleport(new Location(w, 5, 98, 5));
		side.setType(Material.STATIONARY_WATER);
		assertFalse(call(click).isCancelled());
		Bukkit.getScheduler().tick(19);
		// The water must last 19 ticks and be air on the 20th, with the stone at 100, 0, 0 left as
		// it was.
		assertEquals(Material.STATIONARY_WATER, side.getType());
		Bukkit.getScheduler().tick(1);
		assertEquals(Arrays.asList(Material.AIR, Material.STONE), Arrays.asList(side.getType(), w.getBlockAt(100, 0, 0).getType()));
	}

	@Test
	public void landing() throws Exception {
		Player p = call(new PlayerJoinEvent(new Player("p", false))).getPlayer();
		land(p, true);
		Bukkit.getScheduler().tick(35);
		land(atLobbyWithBucket(p), false);
		assertEquals(1, p.getLevel());
		PrintStream out = System.out;
		ByteArrayOutputStream broadcast = new ByteArrayOutputStream();
		System.setOut(new PrintStream(broadcast, true, "UTF-8"));
		for(int i = 0; i < 4; i++) {
			land(p, true);
		}
		assertEquals(5, p.getLevel());
		System.setOut(out);
		// Four falls raise the level from 1 to 5, but only the streak of 5 is broadcast.
		assertEquals("§eMLG §7| §f§7p §fhas a MLG-Streak of §75§f!\n", broadcast.toString("UTF-8"));
	}

	@Test
	public void arenaRules() {
		// These stub events carry no player or block, yet each must come back cancelled.
		for(Event e : new Event[] {new FoodLevelChangeEvent(), new PlayerDropItemEvent(), new BlockBreakEvent()}) {
			assertTrue(call(e).isCancelled());
		}
		Block still = w.getBlockAt(9, 9, 9);
		still.setType(Material.STATIONARY_WATER);
		assertTrue(call(new BlockFromToEvent(still)).isCancelled());
		assertFalse(call(new BlockFromToEvent(w.getBlockAt(9, 8, 9))).isCancelled());
	}
}
