// Stand-in for WorldGuard 6 (Flag), for the stand-in server: a region flag with a name, which
// is also how it prints.
package com.sk89q.worldguard.protection.flags;

public abstract class Flag<T> {
	private final String name;

	protected Flag(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
