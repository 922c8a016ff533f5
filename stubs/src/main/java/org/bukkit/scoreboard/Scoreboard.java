/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.scoreboard;

public interface Scoreboard {
	Objective getObjective(String name);

	Objective registerNewObjective(String name, String criteria);

	void resetScores(String entry);
}
