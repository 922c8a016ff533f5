// Stand-in for WorldGuard 6 (DefaultFlag), for the stand-in server: the built-in flags the
// plugin sets, only pvp.
package com.sk89q.worldguard.protection.flags;

public final class DefaultFlag {
	public static final StateFlag PVP = new StateFlag("pvp");

	private DefaultFlag() {
	}
}
