// Stand-in for WorldGuard 6 (DefaultDomain), for the stand-in server: the player names of one
// region, printed as [Steve, Alex]; each addPlayer lets the region print itself.
package com.sk89q.worldguard.domains;

import com.sk89q.worldguard.protection.regions.ProtectedRegion;
import java.util.LinkedHashSet;
import java.util.Set;

public class DefaultDomain {
	private final ProtectedRegion region;
	private final Set<String> players = new LinkedHashSet<>();

	public DefaultDomain(ProtectedRegion region) {
		this.region = region;
	}

	public void addPlayer(String name) {
		players.add(name);
		region.changed();
	}

	@Override
	public String toString() {
		return players.toString();
	}
}
