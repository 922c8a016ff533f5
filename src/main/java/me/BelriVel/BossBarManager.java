/*
 * Builds one shared boss bar from the configured color, style and flag, then runs a repeating sync
 * task that shows it to every online player and rotates its title through a configured list.
 * RunnableBossBar is the entry point: it calls MakeBossBar first, so bar exists before the task
 * runs. The index in persists between runs.
 */
package me.BelriVel;

import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarFlag;
import org.bukkit.boss.BarStyle;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class BossBarManager {

	private Main plugin;
	/**
	 * Read once when the task is scheduled, so later edits to the title list are not seen by an
	 * already running task.
	 */
	private List<String> list;
	/**
	 * Index of the title shown on the next run; starts at 0.
	 */
	private int in;
	/**
	 * One bar is shared by all players, so after the loop its title holds the placeholders of the
	 * last player iterated.
	 */
	public BossBar bar;

    public BossBarManager(Main plugin) {
        this.plugin = plugin;
        
    }

    public void MakeBossBar() {
    	String BossBarColor = plugin.getConfig().getString("BelriVel.BossBar.barColor");
    	String BossBarStyle = plugin.getConfig().getString("BelriVel.BossBar.barStyle");
    	String BossBarFlag = plugin.getConfig().getString("BelriVel.BossBar.barFlag");
    	// Enum valueOf needs an exact, case-sensitive constant name and throws on an unknown name
    	// or a missing key.
    	bar = Bukkit.createBossBar("", BarColor.valueOf(BossBarColor), BarStyle.valueOf(BossBarStyle), BarFlag.valueOf(BossBarFlag));
    }
    
    
    public void RunnableBossBar() {
    	MakeBossBar();
    	int ticks = plugin.getConfig().getInt("BelriVel.BossBar.ticks");
    	list = plugin.getConfig().getStringList("BelriVel.BossBar.Tittle");
        BukkitScheduler sc = Bukkit.getServer().getScheduler();
        // With three titles, in goes 0, 1, 2, 0 and so on; with one title it stays 0. The first
        // run happens at once (delay 0), then every ticks ticks.
        sc.scheduleSyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
            	// Enable is re-read every run, so toggling it takes effect without a restart: a
            	// disabled bar is taken from everyone. The title index still advances meanwhile.
            	if (plugin.getConfig().getString("BelriVel.BossBar.enable").contains("true")) {
            	
            		for (final Player player : Bukkit.getOnlinePlayers()) {
	            		bar.addPlayer(player);
	            		bar.setTitle(PlaceholderAPI.setPlaceholders(player, ChatColor.translateAlternateColorCodes('&', list.get(in))));
	            		
            		}
	        		
            	} else {
            		bar.removeAll();
            	}
                
                // Cycle through the configured titles
                if (in>=list.size()-1) in = 0;
                else in++;
                

            }
        }, 0L, ticks);
    }
	
}
