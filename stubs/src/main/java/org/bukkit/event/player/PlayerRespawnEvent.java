// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	private Location respawnLocation;

	/**
	 * Starts null until a handler sets it.
	 */
	public PlayerRespawnEvent(Player player) { super(player); }
	public Location getRespawnLocation() { return respawnLocation; }
	public void setRespawnLocation(Location respawnLocation) { this.respawnLocation = respawnLocation; }
}
