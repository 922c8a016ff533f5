/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.inventory;

import org.bukkit.entity.Player;

public class InventoryView {
	private final Player player;
	private final Inventory top;
	public String title;

	public InventoryView(Player player, Inventory top, String title) {
		this.player = player;
		this.top = top;
		this.title = title;
	}

	public Player getPlayer() {
		return player;
	}

	public Inventory getTopInventory() {
		return top;
	}

	public String getTitle() {
		return title;
	}
}
