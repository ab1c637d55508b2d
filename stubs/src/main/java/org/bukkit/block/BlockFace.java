// Bukkit stand-in.
package org.bukkit.block;

public enum BlockFace {
	/**
	 * Only EAST is defined here.
	 */
	EAST(1, 0, 0);

	final int x, y, z;

	BlockFace(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
