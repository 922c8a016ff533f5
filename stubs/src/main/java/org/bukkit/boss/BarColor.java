/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.boss;

public enum BarColor {
	BLUE
}
