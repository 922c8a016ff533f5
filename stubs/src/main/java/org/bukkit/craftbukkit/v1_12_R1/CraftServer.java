/* Stand-in for CraftBukkit v1_12_R1 (CraftServer): the stand-in server, as that version names it. */
package org.bukkit.craftbukkit.v1_12_R1;

import java.io.File;

public class CraftServer extends standin.StandInServer {
	public CraftServer(File folder) {
		super(folder);
	}
}
