/*
 * Cancels every item drop by a player whenever the config string BelriVel.CancelDropItem contains
 * "true", read fresh on each drop as a substring test.
 */
package me.BelriVel.Events;

import me.BelriVel.Main;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;

public class DropItemEvents implements Listener {
	private final Main plugin;
	public DropItemEvents(Main plugin) {
		this.plugin = plugin;
	}
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		
		if(plugin.getConfig().getString("BelriVel.CancelDropItem").contains("true")) {
			e.setCancelled(true);
		}
	}
}
