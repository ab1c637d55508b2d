// Bukkit stand-in.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static final Server server = new Server();
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();

	public static Server getServer() { return server; }
	public static PluginManager getPluginManager() { return pluginManager; }
	public static BukkitScheduler getScheduler() { return scheduler; }
	/**
	 * Only prints to standard output; Bukkit sends it to players.
	 */
	public static void broadcastMessage(String message) { System.out.println(message); }
}
