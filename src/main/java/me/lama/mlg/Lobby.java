/*
 * Saves and loads named positions in plugins/mlg/locs.yml under Maps.<name>. set records the
 * player's world, coordinates, yaw and pitch; get rebuilds a Location from those keys, and Main
 * uses the LOBBY entry for joins, respawns and height checks.
 */
package me.lama.mlg;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Lobby {

	public static void set(Player p, String name) {
		// Names are uppercased before saving, but get does not uppercase, so callers must pass the
		// uppercase name, as Main does with "LOBBY".
		name = name.toUpperCase();
		if(p.hasPermission("mlg.set")) {
			try {
				File file = new File("plugins/mlg", "locs.yml");
				// The existing file is loaded first so other saved names survive the save below.
				FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
				Location l = p.getLocation();
				
				String w = l.getWorld().getName();
				double x = l.getX();
				double y = l.getY();
				double z = l.getZ();
				float yaw = l.getYaw();
				float pitch = l.getPitch();
				
				cfg.set("Maps." + name + ".world", w);
				cfg.set("Maps." + name + ".x", x);
				cfg.set("Maps." + name + ".y", y);
				cfg.set("Maps." + name + ".z", z);
				cfg.set("Maps." + name + ".yaw", yaw);
				cfg.set("Maps." + name + ".pitch", pitch);
				cfg.save(file);
				
				p.sendMessage(Main.prefix + Main.getMessage("lobbyset"));
			} catch(Exception ex) {
				p.sendMessage(Main.prefix + Main.getMessage("lobbyfailed"));
			}
		} else {
			p.sendMessage(Main.prefix + Main.getMessage("noperms"));
		}
	}
	
	public static Location get(String name) {
		File file = new File("plugins/mlg", "locs.yml");
		FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// For a name that was never saved, the coordinate reads below fall back to 0.0.
		String world = cfg.getString("Maps." + name + ".world");
		double x =  cfg.getDouble("Maps." + name + ".x");
		double y =  cfg.getDouble("Maps." + name + ".y");
		double z =  cfg.getDouble("Maps." + name + ".z");
		// Yaw and pitch were written as floats but are read back as doubles and narrowed again.
		float yaw =  (float) cfg.getDouble("Maps." + name + ".yaw");
		float pitch =  (float) cfg.getDouble("Maps." + name + ".pitch");
		Location l = new Location(Bukkit.getServer().getWorld(world), x, y, z);
		l.setYaw(yaw);
		l.setPitch(pitch);
		return l;
	}
	
}
