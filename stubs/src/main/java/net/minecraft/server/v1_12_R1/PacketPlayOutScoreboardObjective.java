/* Stand-in for net.minecraft.server v1_12_R1 (PacketPlayOutScoreboardObjective): mode 0 creates, 1 removes, 2 retitles. */
package net.minecraft.server.v1_12_R1;

public class PacketPlayOutScoreboardObjective implements Packet {
	private final String name, title;

	/**
	 * The mode is not kept, so 0 and 2 both send the title and 1 sends null.
	 */
	public PacketPlayOutScoreboardObjective(ScoreboardObjective objective, int mode) {
		name = objective.name;
		title = mode == 1 ? null : objective.displayName;
	}

	public void show(standin.StandInPlayer player) {
		player.objective(name, title);
	}
}
