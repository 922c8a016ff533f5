/*
 * Contract for per-server-build code that retitles or closes a player's inventory.
 */
package me.BelriVel.Inventory.nms;

import org.bukkit.entity.Player;

public interface InventoryVersion {
	public void sendInventory(Player player, String title);
	public void closeInventory(Player player);
}
