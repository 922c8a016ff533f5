/*
 * Picks what to start from the server version string. For each matching version substring it
 * announces support on the console, starts a boss bar task (OlderBar for 1.8 and 1.10,
 * BossBarManager otherwise), starts the scoreboard task and registers a set of listeners. The
 * checks are separate ifs rather than else-ifs, so a version string containing several of the
 * substrings runs every matching block. The PlayerInteractEvents passed in is handed to the join,
 * respawn and disconnect listeners.
 */
package me.BelriVel;

import me.BelriVel.Events.DropItemEvents;
import me.BelriVel.Events.EntityDamageByEntityEvents;
import me.BelriVel.Events.EntityDamageEvents;
import me.BelriVel.Events.InventoryClickEvents;
import me.BelriVel.Events.InventoryCloseEvents;
import me.BelriVel.Events.PlayerDeathEvents;
import me.BelriVel.Events.PlayerDisconectEvents;
import me.BelriVel.Events.PlayerInteractEvents;
import me.BelriVel.Events.PlayerJoinEvents;
import me.BelriVel.Events.PlayerRespawnEvents;
import me.BelriVel.Events.SelectionEvents;
import me.BelriVel.OlderMethods.OlderBar;
import me.BelriVel.OlderMethods.OlderPlayerJoinEvents;

import org.bukkit.Bukkit;

public class Hooks {

    private final Main plugin;
    /**
     * The same object reaches every listener that takes it; the listener registered for interact
     * events is a separate new instance, not this one.
     */
    private final PlayerInteractEvents pie;

    public Hooks (Main plugin, PlayerInteractEvents pie) {
        this.plugin = plugin;
        this.pie = pie;
    }


	/**
	 * All three helpers are built up front but started only inside a matching block; if no
	 * substring matches, no task is scheduled and no listener is registered. A second call
	 * schedules the tasks and registers the listeners again.
	 */
	public void Hook() {
    	BossBarManager bm = new BossBarManager(plugin);
    	OlderBar br = new OlderBar(plugin);
    	ScoreboardAdmin sa = new ScoreboardAdmin(plugin);
		// The getServer().getVersion() and Bukkit.getVersion() calls used below both read the same
		// server version string.
		if (Bukkit.getServer().getVersion().contains("1.8")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.8 §eSupported!");
			br.RunnableBossBar();
			sa.RunnableScoreboard();
			// The 1.8 branch uses olderMethods, whose join listener is OlderPlayerJoinEvents built
			// from the plugin alone, without pie.
			olderMethods();
		} 
		if (Bukkit.getServer().getVersion().contains("1.9")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.9 §eSupported!");
			bm.RunnableBossBar();
			sa.RunnableScoreboard();
			registerEvents();
		} 
		if (Bukkit.getVersion().contains("1.10")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.10 §eSupported!");
			br.RunnableBossBar();
			sa.RunnableScoreboard();
			registerEvents();
		} 
		if (Bukkit.getVersion().contains("1.11")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.11 §eSupported!");
			bm.RunnableBossBar();
			sa.RunnableScoreboard();
			registerEvents();
		} 
		if (Bukkit.getVersion().contains("1.12")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.12 §eSupported!");
			bm.RunnableBossBar();
			sa.RunnableScoreboard();
			registerEvents();
		}
		if (Bukkit.getVersion().contains("1.13")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.13 §eSupported!");
			bm.RunnableBossBar();
			sa.RunnableScoreboard();
			registerEvents();
		}
		if (Bukkit.getVersion().contains("1.14")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.14 §eSupported!");
			bm.RunnableBossBar();
			sa.RunnableScoreboard();
			registerEvents();
		}
		if (Bukkit.getVersion().contains("1.15")) {
			Bukkit.getServer().getConsoleSender().sendMessage("§b[§aLobby§dBrain§b] §aMinecraft 1.15 §eSupported!");
			bm.RunnableBossBar();
			sa.RunnableScoreboard();
			registerEvents();
		}
    }
    
    /**
     * Registers eleven listeners under this plugin. Each call creates fresh instances, so calling
     * it twice makes every event handled twice.
     */
    public void registerEvents() {
    	Bukkit.getServer().getPluginManager().registerEvents(new InventoryCloseEvents(), plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new PlayerJoinEvents(plugin, pie), plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new SelectionEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerInteractEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new DropItemEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new InventoryClickEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerRespawnEvents(plugin, pie), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerDeathEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new EntityDamageEvents(), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new EntityDamageByEntityEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerDisconectEvents(pie), plugin);
    }
    
    /**
     * Registers the same eleven listener types as registerEvents, except that the join listener is
     * OlderPlayerJoinEvents.
     */
    public void olderMethods() {
    	Bukkit.getPluginManager().registerEvents(new OlderPlayerJoinEvents(plugin), plugin);
    	Bukkit.getServer().getPluginManager().registerEvents(new InventoryCloseEvents(), plugin);
		Bukkit.getServer().getPluginManager().registerEvents(new SelectionEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerInteractEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new DropItemEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new InventoryClickEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerRespawnEvents(plugin, pie), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerDeathEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new EntityDamageEvents(), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new EntityDamageByEntityEvents(plugin), plugin);
	    Bukkit.getServer().getPluginManager().registerEvents(new PlayerDisconectEvents(pie), plugin);
    }
    

}
