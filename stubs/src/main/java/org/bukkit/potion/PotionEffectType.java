/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.potion;

public class PotionEffectType {
	public static final PotionEffectType GLOWING = new PotionEffectType("GLOWING");

	private final String name;

	private PotionEffectType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
