/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit;

public enum Sound {
	UI_BUTTON_CLICK, ENTITY_VILLAGER_NO
}
