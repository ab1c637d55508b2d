// Bukkit stand-in.
package org.bukkit.event.block;

import org.bukkit.event.Event;

/**
 * Carries no block or player.
 */
public class BlockBreakEvent extends Event {}
