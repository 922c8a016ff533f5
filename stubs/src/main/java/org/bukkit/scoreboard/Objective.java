/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.scoreboard;

public interface Objective {
	String getName();

	void setDisplayName(String displayName);

	void unregister();
}
