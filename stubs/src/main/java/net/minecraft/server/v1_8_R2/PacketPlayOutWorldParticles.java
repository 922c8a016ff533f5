/* Stand-in for net.minecraft.server v1_8_R2 (PacketPlayOutWorldParticles): the player's screen counts the particles and their places. */
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutWorldParticles implements Packet {
	private final EnumParticle particle;
	private final int count;
	private final float x, y, z;

	public PacketPlayOutWorldParticles(EnumParticle particle, boolean longDistance, float x, float y, float z,
			float offsetX, float offsetY, float offsetZ, float speed, int count, int... data) {
		this.particle = particle;
		this.count = count;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void show(standin.StandInPlayer player) {
		player.particle(particle.name(), count, x, y, z);
	}
}
