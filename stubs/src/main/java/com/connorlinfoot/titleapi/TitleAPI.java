// Stand-in for TitleAPI (TitleAPI), for the stand-in server: puts the title or subtitle on the
// player's screen and prints it; the fade times are ignored.
package com.connorlinfoot.titleapi;

import org.bukkit.entity.Player;
import standin.StandInPlayer;

public class TitleAPI {
	public static void sendTitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String title) {
		StandInPlayer p = (StandInPlayer) player;
		p.title = title;
		p.show("title: " + title);
	}

	public static void sendSubtitle(Player player, Integer fadeIn, Integer stay, Integer fadeOut, String subtitle) {
		StandInPlayer p = (StandInPlayer) player;
		p.subtitle = subtitle;
		p.show("subtitle: " + subtitle);
	}
}
