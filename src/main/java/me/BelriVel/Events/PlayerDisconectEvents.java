/*
 * Clears a quitting player's inventory and, if PlayerInteractEvents reports them in PvP, removes
 * them from pvpPlayers before calling its pvpItem.
 */
package me.BelriVel.Events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerDisconectEvents implements Listener {
	
	private PlayerInteractEvents pie;
	public PlayerDisconectEvents(PlayerInteractEvents pie) {
		this.pie = pie;
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		e.getPlayer().getInventory().clear();
		if(pie.isPvP(e.getPlayer())) {
		PlayerInteractEvents.pvpPlayers.remove(e.getPlayer().getUniqueId());
	 pie.pvpItem(e.getPlayer());
		}
	}

}
