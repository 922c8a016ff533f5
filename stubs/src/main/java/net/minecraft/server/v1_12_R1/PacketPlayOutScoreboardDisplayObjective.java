/* Stand-in for net.minecraft.server v1_12_R1 (PacketPlayOutScoreboardDisplayObjective): slot 1 is the side. */
package net.minecraft.server.v1_12_R1;

/**
 * A null objective throws here, unlike 1.12 NMS, which sends an empty name.
 */
public class PacketPlayOutScoreboardDisplayObjective implements Packet {
	private final int slot;
	private final String name;

	public PacketPlayOutScoreboardDisplayObjective(int slot, ScoreboardObjective objective) {
		this.slot = slot;
		name = objective.name;
	}

	public void show(standin.StandInPlayer player) {
		player.display(slot, name);
	}
}
