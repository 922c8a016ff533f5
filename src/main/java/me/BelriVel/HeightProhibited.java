package me.BelriVel;

import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Once a second, sends players to the configured spawn when their Y is above or below a configured
 * height.
 */
public class HeightProhibited {

	private final Main plugin;
	private List<Integer> list;

    public HeightProhibited(Main plugin) {
        this.plugin = plugin;
    }
    
    // Keeps the list of heights; each one is compared, and an empty list compares none.
    public void forHeight() {
    	list = plugin.getConfig().getIntegerList("BelriVel.Height-Prohibited.Heights");
    } 

    @SuppressWarnings("deprecation")
	public void Height(Player player) {
    	if (plugin.getConfig().getString("BelriVel.Height-Prohibited.enable").contains("true")) {
    		if (!plugin.getConfig().contains("BelriVel.Spawn.x")) {
    			if (player.isOp()) {
    				player.sendMessage(plugin.nombre + ChatColor.RED + " You want to send the player to the spawn when he enters a forbidden height, but does not have a spawn defined in the config.yml");
    			}
    			return;
    		}
	    	// Spawn values are parsed from strings on every call once a spawn is set. A non-numeric
	    	// value throws NumberFormatException.
	    	double x = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.x"));
	        double y = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.y"));
	        double z = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.z"));
	        float yaw = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.yaw"));
	        float pitch = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.pitch"));
	        World mundo = plugin.getServer().getWorld(plugin.getConfig().getString("BelriVel.Spawn.world"));
	        Location l = new Location(mundo, x, y, z, yaw, pitch);
    	
    		// "<" is tested before ">", so a value containing both acts as "<". Both comparisons
    		// are strict, so a Y exactly equal to a height is never teleported; passing any one
    		// height is enough.
    		if (plugin.getConfig().getString("BelriVel.Height-Prohibited.Major_Or_Minor").contains("<")) {
    			 if(!list.isEmpty() && player.getLocation().getY() < Collections.max(list)) {
    				 player.teleport(l);
    			 }
    		}else if (plugin.getConfig().getString("BelriVel.Height-Prohibited.Major_Or_Minor").contains(">")){
    			 if(!list.isEmpty() && player.getLocation().getY() > Collections.min(list)) {
    				 player.teleport(l);
    			 }
    		}
    	}
    }
    
    /**
     * The heights are loaded once, then every online player is checked every 20 ticks.
     */
    public void ForRunnable() {
    	forHeight();
    	BukkitScheduler sc = Bukkit.getServer().getScheduler();
        sc.scheduleSyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
            	 for (Player p : Bukkit.getOnlinePlayers())
            	Height(p);
            }
        }, 0L, 20L);
    }
	
	
	
}
