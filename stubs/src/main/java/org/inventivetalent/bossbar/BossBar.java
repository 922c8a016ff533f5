// Stand-in for BossBarAPI (BossBar), for the stand-in server: one bar on one player's screen.
package org.inventivetalent.bossbar;

import standin.StandInPlayer;

public class BossBar {
	private final StandInPlayer player;

	BossBar(StandInPlayer player) {
		this.player = player;
	}

	public void setMessage(String message) {
		player.showBar(this, message);
	}
}
