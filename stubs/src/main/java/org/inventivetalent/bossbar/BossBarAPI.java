// Stand-in for BossBarAPI (BossBarAPI), for the stand-in server: each addBar shows one more bar
// to the player; colour, style, progress and properties are ignored.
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

	public static void removeAllBars(Player player) {
		((StandInPlayer) player).bars.keySet().removeIf(bar -> bar instanceof BossBar);
	}
}
