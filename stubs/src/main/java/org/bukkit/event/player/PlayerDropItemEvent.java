// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.event.Event;

/**
 * Carries no player or item.
 */
public class PlayerDropItemEvent extends Event {}
