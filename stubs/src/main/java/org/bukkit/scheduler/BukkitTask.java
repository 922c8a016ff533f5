/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.scheduler;

/** A task on the server's tick clock: runs first at nextTick, then every period ticks (once when period is 0). */
public class BukkitTask {
	final Runnable runnable;
	final long period;
	long nextTick;
	boolean cancelled;

	BukkitTask(Runnable runnable, long nextTick, long period) {
		this.runnable = runnable;
		this.nextTick = nextTick;
		this.period = period;
	}

	public void cancel() {
		cancelled = true;
	}
}
