package me.BelriVel;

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
	public double alturaprohibida2;
	private List<Integer> list;
	private int in;

    public HeightProhibited(Main plugin) {
        this.plugin = plugin;
    }
    
    // Keeps the list and the index of its last entry
    public void forHeight() {
    	List<Integer> lista = plugin.getConfig().getIntegerList("BelriVel.Height-Prohibited.Heights");
        // With Heights [0, 10, 256] the loop ends with in = 2, so only 256 is compared. An empty
        // list leaves list unset.
        for( int i=0; i < lista.size(); i++ ) {
            list = lista;
            in = i;
        }
    } 

    @SuppressWarnings("deprecation")
	public void Height(Player player) {
    	// Spawn values are parsed from strings on every call, before the enable check. A
    	// non-numeric value throws NumberFormatException.
    	double x = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.x"));
        double y = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.y"));
        double z = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.z"));
        float yaw = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.yaw"));
        float pitch = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.pitch"));
        World mundo = plugin.getServer().getWorld(plugin.getConfig().getString("BelriVel.Spawn.world"));
        Location l = new Location(mundo, x, y, z, yaw, pitch);
    	
    	if (plugin.getConfig().getString("BelriVel.Height-Prohibited.enable").contains("true")) {
    		// "<" is tested before ">", so a value containing both acts as "<". Both comparisons
    		// are strict, so a Y exactly equal to the height is never teleported.
    		if (plugin.getConfig().getString("BelriVel.Height-Prohibited.Major_Or_Minor").contains("<")) {
    			 if(player.getLocation().getY() < list.get(in)) {
    				 player.teleport(l);
    			 }
    		}else if (plugin.getConfig().getString("BelriVel.Height-Prohibited.Major_Or_Minor").contains(">")){
    			 if(player.getLocation().getY() > list.get(in)) {
    				 player.teleport(l);
    			 }
    		}
    		else if (!plugin.getConfig().contains("BelriVel.Spawn.x") && plugin.getConfig().getString("BelriVel.Height-Prohibited.enable").contains("true")) {
    			if (player.isOp()) {
    				player.sendMessage(plugin.nombre + ChatColor.RED + " You want to send the player to the spawn when he enters a forbidden height, but does not have a spawn defined in the config.yml");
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
