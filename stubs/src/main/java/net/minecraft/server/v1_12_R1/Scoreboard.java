/* Stand-in for net.minecraft.server v1_12_R1 (Scoreboard): Netherboard keeps the scores in playerScores. */
package net.minecraft.server.v1_12_R1;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
	private final Map<String, Map<ScoreboardObjective, ScoreboardScore>> playerScores = new HashMap<>();
}
