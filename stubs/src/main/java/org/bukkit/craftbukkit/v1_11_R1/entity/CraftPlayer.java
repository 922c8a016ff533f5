/* Stand-in for CraftBukkit v1_11_R1 (CraftPlayer): a stand-in player that hands out that version's EntityPlayer. */
package org.bukkit.craftbukkit.v1_11_R1.entity;

import net.minecraft.server.v1_11_R1.EntityPlayer;
import standin.StandInServer;

public class CraftPlayer extends standin.StandInPlayer {
	private final EntityPlayer handle = new EntityPlayer(this);

	public CraftPlayer(StandInServer server, String name, boolean op) {
		super(server, name, op);
	}

	public EntityPlayer getHandle() {
		return handle;
	}
}
