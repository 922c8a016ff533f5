// Stand-in for PlaceholderAPI (PlaceholderAPI), for the stand-in server: fills in
// %player_name% and %player_world%, leaving all other text as it is.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	public static String setPlaceholders(Player player, String text) {
		if (text == null) {
			return null;
		}
		return text.replace("%player_name%", player.getName()).replace("%player_world%", player.getWorld().getName());
	}
}
