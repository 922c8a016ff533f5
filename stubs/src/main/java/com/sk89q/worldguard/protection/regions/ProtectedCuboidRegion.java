// Stand-in for WorldGuard 6 (ProtectedCuboidRegion), for the stand-in server: a box between two
// points, its min and max corners taken axis by axis.
package com.sk89q.worldguard.protection.regions;

import com.sk89q.worldedit.BlockVector;

public class ProtectedCuboidRegion extends ProtectedRegion {
	public ProtectedCuboidRegion(String id, BlockVector pt1, BlockVector pt2) {
		super(id,
				BlockVector.toBlockPoint(Math.min(pt1.getX(), pt2.getX()), Math.min(pt1.getY(), pt2.getY()),
						Math.min(pt1.getZ(), pt2.getZ())),
				BlockVector.toBlockPoint(Math.max(pt1.getX(), pt2.getX()), Math.max(pt1.getY(), pt2.getY()),
						Math.max(pt1.getZ(), pt2.getZ())));
	}
}
