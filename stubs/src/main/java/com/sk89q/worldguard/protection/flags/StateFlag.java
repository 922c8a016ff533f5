// Stand-in for WorldGuard 6 (StateFlag), for the stand-in server: a flag that is either
// ALLOW or DENY.
package com.sk89q.worldguard.protection.flags;

public class StateFlag extends Flag<StateFlag.State> {
	public enum State {
		ALLOW, DENY
	}

	StateFlag(String name) {
		super(name);
	}
}
