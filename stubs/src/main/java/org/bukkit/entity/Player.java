// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location = new Location(Bukkit.getServer().getWorld("world"), 0, 0, 0);
	private boolean onGround;
	private int level;

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() { return name; }
	public boolean hasPermission(String permission) { return op; }
	public Location getLocation() { return location; }
	public PlayerInventory getInventory() { return inventory; }
	public void playSound(Location location, Sound sound, float volume, float pitch) {}
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public boolean isOnGround() { return onGround; }
	public void setOnGround(boolean onGround) { this.onGround = onGround; }

	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message);
	}

	public boolean teleport(Location to) {
		if(to.getWorld() == null) {
			throw new IllegalArgumentException("location has no world");
		}
		location = to;
		return true;
	}
}
