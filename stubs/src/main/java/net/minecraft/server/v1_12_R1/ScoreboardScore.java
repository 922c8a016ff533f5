/* Stand-in for net.minecraft.server v1_12_R1 (ScoreboardScore): one line of an objective. */
package net.minecraft.server.v1_12_R1;

public class ScoreboardScore {
	final ScoreboardObjective objective;
	final String entry;
	int score;

	public ScoreboardScore(Scoreboard scoreboard, ScoreboardObjective objective, String entry) {
		this.objective = objective;
		this.entry = entry;
	}

	public void setScore(int score) {
		this.score = score;
	}
}
