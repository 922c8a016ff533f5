/* Stand-in for net.minecraft.server v1_10_R1 (PlayerConnection): a packet sent here acts on the player's screen. */
package net.minecraft.server.v1_10_R1;

public class PlayerConnection {
	private final EntityPlayer player;

	public PlayerConnection(EntityPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		packet.show(player.bukkit);
	}
}
