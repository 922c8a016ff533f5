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

/** The running server; the stand-in server sets it when it starts. */
public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	/**
	 * Unlike Bukkit, which throws once a server is already set, this stub lets each later call
	 * replace it.
	 */
	public static void setServer(Server newServer) {
		server = newServer;
	}

	public static Server getServer() {
		return server;
	}

	public static String getVersion() {
		return server.getVersion();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static BossBar createBossBar(String title, BarColor color, BarStyle style, BarFlag... flags) {
		return server.createBossBar(title, color, style, flags);
	}

	public static Inventory createInventory(Object owner, int size) {
		return server.createInventory(owner, size);
	}

	public static ScoreboardManager getScoreboardManager() {
		return server.getScoreboardManager();
	}
}
