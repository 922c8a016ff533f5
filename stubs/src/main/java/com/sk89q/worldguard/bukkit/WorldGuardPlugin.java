// Stand-in for WorldGuard 6 (WorldGuardPlugin), for the stand-in server: hands out one
// RegionManager per world name, kept as long as the server runs.
package com.sk89q.worldguard.bukkit;

import com.sk89q.worldguard.protection.managers.RegionManager;
import java.util.HashMap;
import java.util.Map;
import org.bukkit.World;

public class WorldGuardPlugin {
	private static final WorldGuardPlugin INSTANCE = new WorldGuardPlugin();
	private final Map<String, RegionManager> managers = new HashMap<>();

	public static WorldGuardPlugin inst() {
		return INSTANCE;
	}

	public RegionManager getRegionManager(World world) {
		return managers.computeIfAbsent(world.getName(), RegionManager::new);
	}
}
