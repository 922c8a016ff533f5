/* Stand-in for net.minecraft.server v1_12_R1 (PacketPlayOutScoreboardScore): sets or removes one line. */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutScoreboardScore implements Packet {
	private final String objective, entry;
	private final Integer score;

	public PacketPlayOutScoreboardScore(ScoreboardScore score) {
		objective = score.objective.name;
		entry = score.entry;
		this.score = score.score;
	}

	/**
	 * Removal goes out as a null score, where 1.12 NMS sends score 0 with a REMOVE action.
	 */
	public PacketPlayOutScoreboardScore(String entry, ScoreboardObjective objective) {
		this.objective = objective.name;
		this.entry = entry;
		score = null;
	}

	public void show(standin.StandInPlayer player) {
		player.score(objective, entry, score);
	}
}
