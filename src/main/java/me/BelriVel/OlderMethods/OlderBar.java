package me.BelriVel.OlderMethods;

import java.util.List;

import me.BelriVel.Main;
import me.clip.placeholderapi.PlaceholderAPI;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;
import org.inventivetalent.bossbar.BossBar;
import org.inventivetalent.bossbar.BossBarAPI;

/**
 * Cycles the configured boss bar titles, one title per scheduler run, shown to every online
 * player.
 */
public class OlderBar {
	
	private final Main plugin;
	private int in;
	private List<String> list; 
	private Player jugador;
	public OlderBar(Main plugin) {
		this.plugin = plugin;
		
	
	}
	
	public void giveBossBar() {
		// The bar of the last run goes, so each player sees one bar, and none once it is off.
		BossBarAPI.removeAllBars(jugador);
		// Any configured value containing the text true turns the bar on.
		if (plugin.getConfig().getString("BelriVel.BossBar.enable").contains("true")) {
			BossBar bar = BossBarAPI.addBar(jugador,
				    new TextComponent(""), // Display Message
				    BossBarAPI.Color.BLUE, // Color of the bar
				    BossBarAPI.Style.NOTCHED_10, // Splits the bar in to several sections
				    1.0f, // Health 0.0 -> 1.0
				    new BossBarAPI.Property[0]);
			// Needs list and jugador, which the task in RunnableBossBar sets before each call.
			bar.setMessage(PlaceholderAPI.setPlaceholders(jugador,ChatColor.translateAlternateColorCodes('&', list.get(in))));
			
			}
		
			
		
	}
	
	public void RunnableBossBar() {
		list = plugin.getConfig().getStringList("BelriVel.BossBar.Tittle");
		int ticks = plugin.getConfig().getInt("BelriVel.BossBar.ticks");
		BukkitScheduler sc = Bukkit.getServer().getScheduler();
		sc.scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
				jugador = p;
				
				giveBossBar();
			
				
				
				}
				// The index moves once per run, not per player, and wraps after the last title:
				// with three titles it goes 0, 1, 2, 0.
				if (in >= list.size()-1) {
					in = 0;
				} else {
					in++;
				}
				
			}
					
		
			},0, ticks);
	}

}
