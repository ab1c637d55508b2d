// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.io.*;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;

public class JavaPlugin {
	public File dataFolder;
	private FileConfiguration config;

	public void onEnable() {}
	public Command getCommand(String name) { return Bukkit.getServer().getPluginCommand(name); }

	public FileConfiguration getConfig() {
		if(config == null) {
			// Loads the file with no defaults from the jar's config.yml.
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch(IOException ex) {
			ex.printStackTrace();
		}
	}
}
