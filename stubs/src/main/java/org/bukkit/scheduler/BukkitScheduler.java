/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Tasks run only when the server ticks; a delay of 0 runs on the next tick. */
public class BukkitScheduler {
	private final Map<Integer, BukkitTask> tasks = new LinkedHashMap<>();
	private long currentTick;
	private int lastId;

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(++lastId, new BukkitTask(task, currentTick + Math.max(delay, 1), Math.max(period, 1)));
		return lastId;
	}

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.put(++lastId, new BukkitTask(task, currentTick + Math.max(delay, 1), 0));
		return lastId;
	}

	public void cancelTask(int taskId) {
		BukkitTask task = tasks.get(taskId);
		if (task != null) {
			task.cancel();
		}
	}

	BukkitTask runTaskTimer(Runnable runnable, long delay, long period) {
		return tasks.get(scheduleSyncRepeatingTask(null, runnable, delay, period));
	}

	/** One tick: runs every task that is due; an exception is handed to the handler and the rest go on. */
	public void tick(java.util.function.Consumer<Throwable> handler) {
		currentTick++;
		for (BukkitTask task : new ArrayList<>(tasks.values())) {
			if (task.cancelled || task.nextTick > currentTick) {
				continue;
			}
			try {
				task.runnable.run();
			} catch (Throwable t) {
				handler.accept(t);
			}
			if (task.period == 0) {
				task.cancel();
			}
			task.nextTick += task.period;
		}
		tasks.values().removeIf(task -> task.cancelled);
	}
}
