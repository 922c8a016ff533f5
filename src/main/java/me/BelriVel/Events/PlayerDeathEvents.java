package me.BelriVel.Events;

import me.BelriVel.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeathEvents implements Listener {
	private final Main plugin;
	public PlayerDeathEvents(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		
		// The flag is read as a string. The dead player's drops are cleared when it contains "true".
		if(plugin.getConfig().getString("BelriVel.CancelDropItem").contains("true")) {
			e.getDrops().clear();
		}
	}
}
