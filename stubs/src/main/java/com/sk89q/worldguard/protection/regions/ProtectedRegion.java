// Stand-in for WorldGuard 6 (ProtectedRegion), for the stand-in server: a region with owners and
// flags; once added to a RegionManager, each change prints the whole region on the console.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldguard.domains.DefaultDomain;
import com.sk89q.worldguard.protection.flags.Flag;
import java.util.LinkedHashMap;
import java.util.Map;
import standin.StandInServer;

public abstract class ProtectedRegion {
	private final String id;
	private final BlockVector min, max;
	private final DefaultDomain owners = new DefaultDomain(this);
	private final Map<Flag<?>, Object> flags = new LinkedHashMap<>();
	private String world;

	protected ProtectedRegion(String id, BlockVector min, BlockVector max) {
		this.id = id;
		this.min = min;
		this.max = max;
	}

	public String getId() {
		return id;
	}

	public DefaultDomain getOwners() {
		return owners;
	}

	public <T extends Flag<V>, V> void setFlag(T flag, V value) {
		if (value == null) {
			flags.remove(flag);
		} else {
			flags.put(flag, value);
		}
		changed();
	}

	// Called by RegionManager with its world name, or null when the region is replaced.
	public void registerIn(String world) {
		this.world = world;
		changed();
	}

	// Prints the region if it is registered in a world.
	public void changed() {
		if (world != null) {
			StandInServer.get().print("[WorldGuard] region " + id + " in " + world + ": min " + min
					+ " max " + max + ", owners " + owners + ", flags " + flags);
		}
	}
}
