/* Stand-in for net.minecraft.server v1_12_R1 (ScoreboardObjective), for the stand-in server. */
package net.minecraft.server.v1_12_R1;

public class ScoreboardObjective extends standin.NmsObjective {
	public ScoreboardObjective(Scoreboard scoreboard, String name) {
		super(name);
	}
}
