/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Unlike Bukkit's Server, createInventory here accepts any Object as its owner, not only an
 * InventoryHolder.
 */
public interface Server {
	String getVersion();

	ConsoleCommandSender getConsoleSender();

	PluginManager getPluginManager();

	BukkitScheduler getScheduler();

	World getWorld(String name);

	Collection<? extends Player> getOnlinePlayers();

	BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags);

	Inventory createInventory(Object owner, int size);

	ScoreboardManager getScoreboardManager();
}
