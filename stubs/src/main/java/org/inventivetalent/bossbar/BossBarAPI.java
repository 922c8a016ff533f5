// Stand-in for BossBarAPI (BossBarAPI), for the stand-in server: one bar per player from this
// API, a new addBar replacing the old; colour, style, progress and properties are ignored.
package org.inventivetalent.bossbar;

import net.md_5.bungee.api.chat.TextComponent;
import org.bukkit.entity.Player;
import standin.StandInPlayer;

public class BossBarAPI {
	public enum Color {
		BLUE
	}

	public enum Style {
		NOTCHED_10
	}

	public enum Property {
	}

	public static BossBar addBar(Player player, TextComponent message, Color color, Style style, float progress,
			Property... properties) {
		BossBar bar = new BossBar((StandInPlayer) player);
		bar.setMessage(message.toPlainText());
		return bar;
	}
}
