/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class Inventory {
	private final InventoryType type;
	private final String name;
	private final ItemStack[] items;

	public Inventory(InventoryType type, String name, int size) {
		this.type = type;
		this.name = name;
		items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	public void clear() {
		java.util.Arrays.fill(items, null);
	}
}
