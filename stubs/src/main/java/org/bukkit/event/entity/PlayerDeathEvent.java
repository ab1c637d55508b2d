// Bukkit stand-in.
package org.bukkit.event.entity;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerDeathEvent extends PlayerEvent {
	private final List<ItemStack> drops;
	private String deathMessage;

	public PlayerDeathEvent(Player player) {
		super(player);
		// Drops copy the inventory here; the message is simply the name plus died.
		drops = new ArrayList<>(player.getInventory());
		deathMessage = player.getName() + " died";
	}

	public Player getEntity() { return getPlayer(); }
	public List<ItemStack> getDrops() { return drops; }
	public String getDeathMessage() { return deathMessage; }
	public void setDeathMessage(String deathMessage) { this.deathMessage = deathMessage; }
}
