/*
 * Shows a sidebar board to every online player, refreshed on a repeating sync task whose title
 * cycles through a configured list. RunnableScoreboard must run before createScoreboard, since
 * only it loads the title list.
 */
package me.BelriVel;

import fr.minuskube.netherboard.Netherboard;
import fr.minuskube.netherboard.bukkit.BPlayerBoard;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class ScoreboardAdmin {
	
	private final Main plugin;
	/**
	 * Index of the current title; with three titles it goes 0, 1, 2, 0 and so on, one step per
	 * run.
	 */
	private int ini;
	private List<String> list;
	private BPlayerBoard board;
	public ScoreboardAdmin(Main plugin) {
		this.plugin = plugin;
	}
	public void createScoreboard(final Player player) {
		if(this.plugin.getConfig().getString("BelriVel.Scoreboard.enable").contains("true")) {
		BPlayerBoard gboard = Netherboard.instance().getBoard(player);
		if (gboard == null) {
			gboard = Netherboard.instance().createBoard(player, "MyScoreboard");
		}
		board = gboard;
		List<String> lista = this.plugin.getConfig().getStringList("BelriVel.Scoreboard.Scores");
		for(int i = 0;i < lista.size();i++) {
		
		// Line i gets score size - i, so with four lines the scores are 4, 3, 2, 1 and the first
		// configured line shows at the top.
		board.set(PlaceholderAPI.setPlaceholders(player, ChatColor.translateAlternateColorCodes('&', lista.get(i))), lista.size() - i);
		

		
		
		}
		board.setName(PlaceholderAPI.setPlaceholders(player, ChatColor.translateAlternateColorCodes('&', list.get(ini))));
		}
	}
	public void RunnableScoreboard() {
		list = this.plugin.getConfig().getStringList("BelriVel.Scoreboard.Tittle");
	int ticks = this.plugin.getConfig().getInt("BelriVel.Scoreboard.ticks");
		BukkitScheduler sc = Bukkit.getServer().getScheduler();
		// Starts at tick 0 and repeats every BelriVel.Scoreboard.ticks ticks on the main server
		// thread.
		sc.scheduleSyncRepeatingTask(this.plugin, new Runnable() {
			
			@Override
			public void run() {
					for(Player p : Bukkit.getOnlinePlayers()) {
					createScoreboard(p);
					}
					if(ini < list.size() - 1) {
						ini++;
					}else {
						ini = 0;
					}
				}
		  },0L, ticks);
	}
	}
