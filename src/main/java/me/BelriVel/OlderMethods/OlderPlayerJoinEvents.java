/*
 * Handles a player's join through four independent handlers on the same PlayerJoinEvent: a private
 * welcome, the public join announcement, a teleport to the saved spawn, and a particle effect.
 * Config text goes through '&' color translation first and then PlaceholderAPI for the joining
 * player. The particle handler reads the server's build tag, picks the Particles implementation
 * for v1_8_R1, R2 or R3, and hands it the same event.
 */
package me.BelriVel.OlderMethods;

import me.BelriVel.Main;
import me.BelriVel.Particles;
import me.BelriVel.Versions.v1_8.v1_8;
import me.BelriVel.Versions.v1_8.v1_8_R2;
import me.BelriVel.Versions.v1_8.v1_8_R3;
import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OlderPlayerJoinEvents implements Listener {

	private final Main plugin;
	private Particles pa;
	public OlderPlayerJoinEvents(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Has no enable switch, so every joining player is sent the welcome privately.
	 */
	@EventHandler
	public void MessageOnJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String messagewelcome = plugin.getConfig().getString("BelriVel.messageOfWelcome");

			p.sendMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', messagewelcome)));

		
	}

	/**
	 * When announcements are enabled, only players with BelriVel.MessageOnJoin get the
	 * configured message and the others keep the default one. When disabled, null hides the join
	 * message for everyone.
	 */
	@EventHandler
	public void broadcastMessage(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		String  message = plugin.getConfig().getString("BelriVel.announcementPlayerOnJoin.Message");
		if (plugin.getConfig().getString("BelriVel.announcementPlayerOnJoin.enable").contains("true")) {
			if (p.hasPermission("BelriVel.MessageOnJoin")) {
				e.setJoinMessage(PlaceholderAPI.setPlaceholders(p, ChatColor.translateAlternateColorCodes('&', message)));

			}
		} else {
			e.setJoinMessage(null);
		}

	

	}

	@EventHandler
	public void spawnOnJoin(PlayerJoinEvent e) {
		    Player p = e.getPlayer();
	        // Only the presence of x is checked; the other keys are read as strings and parsed
	        // with Double.valueOf and Float.valueOf, which throw if a value is absent or not
	        // numeric.
	        if (plugin.getConfig().contains("BelriVel.Spawn.x")) {
                double x = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.x"));
                double y = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.y"));
                double z = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.z"));
                float yaw = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.yaw"));
                float pitch = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.pitch"));
                // Bukkit's getWorld returns null when no loaded world has the stored name.
                World mundo = plugin.getServer().getWorld((plugin.getConfig().getString("BelriVel.Spawn.world")));
                Location l = new Location(mundo, x, y, z, yaw, pitch);
                p.teleport(l);
            } else {
                // With no saved spawn, only operators are told, behind the plugin.nombre prefix.
                if (p.isOp()) {
                    p.sendMessage(plugin.nombre + (ChatColor.DARK_RED + " The spawn no has been placed"));
                }
            }
				}

	@EventHandler
	public void particlesOnJoin(PlayerJoinEvent e) {
		// The server class lives in a package such as org.bukkit.craftbukkit.v1_8_R3, so the text
		// after the last dot, v1_8_R3, is the build tag.
		String version = Bukkit.getServer().getClass().getPackage().getName();  
		version = version.substring(version.lastIndexOf(".") + 1);
		
// pa is a field, so when none of these tags matches it still holds whatever an earlier join
// assigned.
if (version.contains("v1_8_R1"))  {
	pa = new v1_8(this.plugin);
}
if (version.contains("v1_8_R2")) {
	pa =  new v1_8_R2(this.plugin);
}
if (version.contains("v1_8_R3")) {
	pa =  new v1_8_R3(this.plugin);
}

pa.ParticleVersionHandler(e);

}
	
	
	
}
