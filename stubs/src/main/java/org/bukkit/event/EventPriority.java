/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.event;

/** Handlers run from the lowest priority to the highest. */
public enum EventPriority {
	LOW, NORMAL
}
