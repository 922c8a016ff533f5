/*
 * On closing a chest, a player marked in hasClick only has the mark removed, since a menu command
 * is opening the next menu. Otherwise, if the player has a menu task, it is cancelled and the
 * player leaves isOpen.
 */
package me.BelriVel.Events;

import me.BelriVel.Inventory.InventoryManager;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryCloseEvents implements Listener {
	@EventHandler
	public void onClose(final InventoryCloseEvent e) {
		if(e.getInventory().getType() != InventoryType.CHEST)
			return;
		if(InventoryClickEvents.hasClick.contains(e.getPlayer().getUniqueId())) {
			InventoryClickEvents.hasClick.remove(e.getPlayer().getUniqueId());
		}else {
		if(InventoryManager.tasks.containsKey(e.getPlayer().getUniqueId())) {
			InventoryManager.tasks.get(e.getPlayer().getUniqueId()).cancel();
			InventoryManager.isOpen.remove(e.getPlayer().getUniqueId());

		}
	}
	}
}
