/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.event.inventory;

public enum InventoryType {
	CHEST, PLAYER;

	public enum SlotType {
		CONTAINER
	}
}
