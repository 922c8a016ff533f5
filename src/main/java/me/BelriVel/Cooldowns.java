package me.BelriVel;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.entity.Player;

/**
 * Keeps one cooldown per player as the time it ends, in milliseconds from System.currentTimeMillis.
 */
public class Cooldowns {

	private static HashMap<UUID, Long> cooldowns;

	public static void setupCooldown() {
		cooldowns = new HashMap<UUID, Long>();
	}

	public static void setCooldown(Player player, int seconds) {
		cooldowns.put(player.getUniqueId(), System.currentTimeMillis() + seconds * 1000L);
	}

	public static boolean checkCooldown(Player player) {
		if (!cooldowns.containsKey(player.getUniqueId())) {
			return true;
		}
		return cooldowns.get(player.getUniqueId()) <= System.currentTimeMillis();
	}

	public static int getCooldown(Player player) {
		if (checkCooldown(player)) {
			return 0;
		}
		// Rounded up, so 1.2 seconds left gives 2.
		long left = cooldowns.get(player.getUniqueId()) - System.currentTimeMillis();
		return (int) ((left + 999) / 1000);
	}
}
