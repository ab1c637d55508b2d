// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(Bukkit.getServer().getWorld("world"), 0, 0, 0);
	private int level;
	public boolean onGround;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	/**
	 * Grants any permission to ops only, whatever its name.
	 */
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public boolean isOnGround() { return onGround; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public void teleport(Location to) {
		if(to.getWorld() == null) {
			throw new IllegalArgumentException();
		}
		// The same object is kept and returned, unlike Bukkit's copies.
		location = to;
	}
}
