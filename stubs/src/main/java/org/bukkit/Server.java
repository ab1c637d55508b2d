// Minecraft server stand-in.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final World world = new World("world");
	private final Map<String, Command> commands = new HashMap<>();

	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public Command getPluginCommand(String name) { return commands.get(name.toLowerCase()); }

	/**
	 * Not in Bukkit's Server: reads plugin.yml from the classpath, creates its main class,
	 * registers the listed commands, then calls onEnable.
	 */
	public void loadPlugin() throws ReflectiveOperationException {
		ClassLoader loader = Server.class.getClassLoader();
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).newInstance();
		plugin.dataFolder = new File("plugins", (String) yml.get("name"));
		for(Object name : ((Map<?, ?>) yml.get("commands")).keySet()) {
			commands.put(name.toString().toLowerCase(), new Command());
		}
		plugin.onEnable();
	}

	public boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		Command command = getPluginCommand(words[0]);
		return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Bukkit.getServer().loadPlugin();
		Player player = new Player(args[0], true);
		Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(player));
		for(int i = 1; i < args.length; i++) {
			Bukkit.getServer().dispatchCommand(player, args[i]);
		}
	}
}
