/*
 * Runs an MLG practice game. onEnable registers this listener and both commands and loads the
 * language that the getMessage methods use to choose English or German text. onMove marks a player
 * as falling when the air cube around them is empty, and when a marked player touches the ground,
 * it counts a landing: the inventory is cleared, the mlgStreak entry grows and shows as XP level,
 * and 35 ticks later the player gets a bucket and returns to LOBBY. Death clears both falling and
 * the streak, and other handlers cancel hunger, drops, block breaking and flow from still water.
 */
package me.lama.mlg;

import java.util.ArrayList;
import java.util.HashMap;

import me.lama.commands.Language;
import me.lama.commands.SetSpawn;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockFromToEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Prepended to most chat messages.
	 */
	public static String prefix = "§eMLG §7| §f";
	public static String lang = "english";
	/**
	 * Set only in onEnable, so getInstance returns null before the plugin is enabled.
	 */
	public static Main m;
	
	public void onEnable() {
		m = this;
		Bukkit.getPluginManager().registerEvents(this, this);
		this.getCommand("SetSpawn").setExecutor(new SetSpawn());
		this.getCommand("language").setExecutor(new Language());
		getConfig();
		saveConfig();
		// A missing Language key falls back to english and is then written back, so the config
		// always holds the key.
		lang = this.getConfig().get("Language") != null ? getConfig().getString("Language") : "english";
		this.getConfig().set("Language", lang);
		saveConfig();
	}
	
	/**
	 * Only writes the current lang to the config; nothing is re-read.
	 */
	public void reload() {
		this.getConfig().set("Language", lang);
		saveConfig();
	}
	
	public static Main getInstance() {
		return m;
	}
	
	/**
	 * Any lang other than english, case-insensitive, gets the German text; unknown keys get the
	 * fallback string.
	 */
	public static String getMessage(String msg) {
		if(msg.equalsIgnoreCase("lobbyset")) {
			return lang.equalsIgnoreCase("english") ? "§aThe Spawn was set successfully" : "§aDer Spawn wurde erfolgreich gesetzt";
		} else if(msg.equalsIgnoreCase("lobbyfailed")) {
			return lang.equalsIgnoreCase("english") ? "§cFailed to set the Spawn" : "§cKonnte den Spawn nicht setzen";
		} else if(msg.equalsIgnoreCase("noperms")) {
			return lang.equalsIgnoreCase("english") ? "§cYou dont have enough permissions to do that!" : "§cDu hast nicht genug Permissions um das zu tuen!";
		} else if(msg.equalsIgnoreCase("langchanged")) {
			return lang.equalsIgnoreCase("english") ? "§aThe language was successfully set to english" : "§aDie Sprache wurde erfolgreich zu Deutsch geändert";
		}
		return "language error occurred";
	}
	
	public static String getMessage(String msg, Player player, int count) {
		if(msg.equalsIgnoreCase("killstreak")) {
			// For example, count 5 gives "<name> has a MLG-Streak of 5!" in English.
			return lang.equalsIgnoreCase("english") ? "§7" + player.getName() + " §fhas a MLG-Streak of §7" + count + "§f!" : "§7" + player.getName() + " §fhat eine §7" + count + "er §fMLG-Streak!";
		}
		return "language error occurred";
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		Player p = e.getEntity();
		p.playSound(p.getLocation(), Sound.BAT_DEATH, 3, 3);
		// A null death message suppresses the death broadcast.
		e.setDeathMessage(null);
		e.getDrops().clear();
		if(falling.contains(p)) {
			falling.remove(p);
		}
		p.getInventory().clear();
		// Removing the streak makes the next landing start again at 1.
		if(mlgStreak.containsKey(p)) {
			mlgStreak.remove(p);
		}
	}
	
	@EventHandler
	public void onBlockFromTo(BlockFromToEvent e) {
		// Cancelling flow out of still water blocks keeps that water from spreading.
		if(e.getBlock().getType().equals(Material.STATIONARY_WATER)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onRespawn(PlayerRespawnEvent e) {
		e.setRespawnLocation(Lobby.get("LOBBY"));
		// The inventory was cleared on death, so the bucket is given again here.
		e.getPlayer().getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		p.getInventory().clear();
		p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
		// Teleport failures are swallowed so the join still completes with the bucket.
		try {
			p.teleport(Lobby.get("LOBBY"));
		} catch(Exception ex) {}
	}
	
	@EventHandler
	public void on(PlayerInteractEvent e) {
		if(e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
			if(e.getItem() != null && e.getItem().getType().equals(Material.WATER_BUCKET)) {
				// Water can be placed only more than 2 blocks below the lobby height: with the
				// lobby at y 100, a player at 98.5 gives 100.5, so it is cancelled; at 97 it gives
				// 99, so it is allowed.
				if(e.getPlayer().getLocation().getY() + 2D > Lobby.get("LOBBY").getY()) {
					e.setCancelled(true);
				} else {
					// Remove the placed water one second later
					Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
						@Override
						public void run() {
							// Clears the block on the clicked face after 20 ticks, one second,
							// where the placed water lands; it is set to air whatever is there
							// then.
							e.getClickedBlock().getRelative(e.getBlockFace()).setType(Material.AIR);
						}
					}, 20L);
				}
			}
		}
	}
	
	/**
	 * Players seen mid-air; onMove adds them and removes them on landing, and onDeath also removes
	 * them.
	 */
	public ArrayList<Player> falling = new ArrayList<Player>();
	
	// True when every block within 3 blocks of the location is air
	public boolean isFlying(Location l) {
		// Steps from -3 to +3 on each axis, 7 values each, so 343 blocks are checked per call.
		for(double x = l.getX() - 3.0D; x <= l.getX() + 3.0D; x+= 1.0D) {
			for(double y = l.getY() - 3.0D; y <= l.getY() + 3.0D; y += 1.0D) {
				for(double z = l.getZ() - 3.0D; z <= l.getZ() + 3.0D; z += 1.0D) {
					Location loc = new Location(l.getWorld(), x, y, z);
					if(loc.getBlock().getType() != Material.AIR) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	@EventHandler
	public void on(FoodLevelChangeEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void on(PlayerDropItemEvent e) {
		e.setCancelled(true);
	}
	
	@EventHandler
	public void on(BlockBreakEvent e) {
		e.setCancelled(true);
	}
	
	/**
	 * Current landing streak per player, shown as the XP level.
	 */
	public static HashMap<Player, Integer> mlgStreak = new HashMap<>();
	
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(isFlying(p.getLocation())) {
			if(!falling.contains(p)) {
				falling.add(p);
			}
		}
		
		// Ground contact counts only when the player was first marked as falling, so ordinary
		// walking adds nothing.
		if(p.isOnGround()) {
			if(falling.contains(p)) {
				falling.remove(p);
				p.getInventory().clear();
				if(mlgStreak.containsKey(p)) {
					int streak = mlgStreak.get(p);
					mlgStreak.remove(p);
					// For example, a stored 4 becomes 5, which hits a milestone and is broadcast.
					mlgStreak.put(p, streak + 1);
					// Milestones are 5, 15, 30, 50, 75 and 100.
					if(streak + 1 == 5 || streak + 1 == 15 || streak + 1 == 30 || streak + 1 == 50 || streak + 1 == 75 || streak + 1 == 100) {
						Bukkit.broadcastMessage(prefix + getMessage("killstreak", p, streak + 1));
					}
					p.setLevel(streak + 1);
				} else {
					mlgStreak.put(p, 1);
					p.setLevel(1);
				}
				p.playSound(p.getLocation(), Sound.LEVEL_UP, 3, 3);
				// 35 ticks, about 1.75 seconds at 20 ticks per second, pass before the bucket is
				// returned and the player is sent back to the lobby.
				Bukkit.getScheduler().scheduleSyncDelayedTask(this, new Runnable() {
					@Override
					public void run() {
						p.getInventory().addItem(new ItemStack(Material.WATER_BUCKET));
						p.teleport(Lobby.get("LOBBY"));
					}
				}, 35L);
			}
		}
	}
	
}
