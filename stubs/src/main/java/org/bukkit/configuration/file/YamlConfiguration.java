// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			Object data = new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
			if(data instanceof Map) {
				config.root = (Map<String, Object>) data;
			}
		} catch(IOException ex) {}
		return config;
	}
}
