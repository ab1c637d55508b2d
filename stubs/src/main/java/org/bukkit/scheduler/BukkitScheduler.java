// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	/**
	 * Rescheduling the same Runnable replaces its earlier slot.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }

	public void tick(long ticks) {
		tick += ticks;
		new LinkedHashMap<>(tasks).forEach((task, at) -> {
			if(at <= tick) {
				tasks.remove(task);
				task.run();
			}
		});
	}
}
