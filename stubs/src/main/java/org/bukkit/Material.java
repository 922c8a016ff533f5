/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit;

public enum Material {
	AIR, DIAMOND_AXE, IRON_SWORD, STONE_SWORD, BLAZE_ROD, COMPASS, GOLDEN_APPLE, IRON_HELMET, IRON_CHESTPLATE,
	IRON_LEGGINGS, IRON_BOOTS, DIAMOND, ARROW, PAPER, BOOK, EMERALD
}
