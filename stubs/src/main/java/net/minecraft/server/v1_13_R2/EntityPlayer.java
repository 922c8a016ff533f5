/* Stand-in for net.minecraft.server v1_13_R2 (EntityPlayer), for the stand-in server. */
package net.minecraft.server.v1_13_R2;

public class EntityPlayer extends standin.NmsPlayer {
	public final PlayerConnection playerConnection = new PlayerConnection(this);

	public EntityPlayer(standin.StandInPlayer bukkit) {
		super(bukkit);
	}
}
