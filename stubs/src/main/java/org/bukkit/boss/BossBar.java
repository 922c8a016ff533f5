/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.boss;

import org.bukkit.entity.Player;

public interface BossBar {
	void addPlayer(Player player);

	void setTitle(String title);

	void removeAll();
}
