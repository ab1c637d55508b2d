// Bukkit API stand-in.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) { tasks.put(task, tick + delay); }

	/** Advances time by the given ticks, running each task in the tick it is due. */
	public void tick(long ticks) {
		for(long end = tick + ticks; tick < end;) {
			tick++;
			new LinkedHashMap<>(tasks).forEach((task, at) -> {
				if(at <= tick) {
					tasks.remove(task);
					task.run();
				}
			});
		}
	}
}
