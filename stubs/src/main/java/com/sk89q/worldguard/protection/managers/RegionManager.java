// Stand-in for WorldGuard 6 (RegionManager), for the stand-in server: the regions of one world
// by id; a region added with an id already there replaces the old one.
package com.sk89q.worldguard.protection.managers;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.HashMap;
import java.util.Map;

public class RegionManager {
	private final String world;
	private final Map<String, ProtectedRegion> regions = new HashMap<>();

	public RegionManager(String world) {
		this.world = world;
	}

	public void addRegion(ProtectedRegion region) {
		ProtectedRegion old = regions.put(region.getId(), region);
		if (old != null && old != region) {
			old.registerIn(null);
		}
		region.registerIn(world);
	}
}
