/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory {
	/** Helmet, chestplate, leggings, boots. */
	public final ItemStack[] armor = new ItemStack[4];
	public int heldItemSlot;

	public PlayerInventory() {
		super(InventoryType.PLAYER, "container.inventory", 36);
	}

	public void setHelmet(ItemStack item) {
		armor[0] = item;
	}

	public void setChestplate(ItemStack item) {
		armor[1] = item;
	}

	public void setLeggings(ItemStack item) {
		armor[2] = item;
	}

	public void setBoots(ItemStack item) {
		armor[3] = item;
	}

	@Override
	public void clear() {
		super.clear();
		java.util.Arrays.fill(armor, null);
	}
}
