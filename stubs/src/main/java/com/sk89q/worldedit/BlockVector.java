// Stand-in for WorldEdit 6 (BlockVector), for the stand-in server: a point in whole block
// coordinates, printed as (x, y, z).
package com.sk89q.worldedit;

public class BlockVector {
	private final int x, y, z;

	private BlockVector(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static BlockVector toBlockPoint(double x, double y, double z) {
		return new BlockVector((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	@Override
	public String toString() {
		return "(" + x + ", " + y + ", " + z + ")";
	}
}
