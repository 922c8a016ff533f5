// Stand-in for BossBarAPI (BossBar), for the stand-in server: the player's one BossBarAPI bar,
// keyed on the player's screen by "BossBarAPI " plus the player's name.
package org.inventivetalent.bossbar;

import standin.StandInPlayer;

public class BossBar {
	private final StandInPlayer player;

	BossBar(StandInPlayer player) {
		this.player = player;
	}

	public void setMessage(String message) {
		player.showBar("BossBarAPI " + player.getName(), message);
	}
}
