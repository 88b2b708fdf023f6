/* Stand-in for WorldEdit 5's region: the blocks of the cuboid between two corners. */
package com.sk89q.worldedit.regions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.Vector;

public class Region implements Iterable<BlockVector> {

	private final Vector min, max;

	public Region(Vector corner1, Vector corner2) {
		min = new Vector(Math.min(corner1.getBlockX(), corner2.getBlockX()),
				Math.min(corner1.getBlockY(), corner2.getBlockY()),
				Math.min(corner1.getBlockZ(), corner2.getBlockZ()));
		max = new Vector(Math.max(corner1.getBlockX(), corner2.getBlockX()),
				Math.max(corner1.getBlockY(), corner2.getBlockY()),
				Math.max(corner1.getBlockZ(), corner2.getBlockZ()));
	}

	public Vector getMinimumPoint() {
		return min;
	}

	public Vector getMaximumPoint() {
		return max;
	}

	public boolean contains(Vector pos) {
		return pos.getBlockX() >= min.getBlockX() && pos.getBlockX() <= max.getBlockX()
				&& pos.getBlockY() >= min.getBlockY() && pos.getBlockY() <= max.getBlockY()
				&& pos.getBlockZ() >= min.getBlockZ() && pos.getBlockZ() <= max.getBlockZ();
	}

	@Override
	public Iterator<BlockVector> iterator() {
		// Builds every position up front, so memory grows with the volume; WorldEdit's cuboid
		// iterator yields each position as it goes.
		List<BlockVector> blocks = new ArrayList<BlockVector>();
		for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
			for (int y = min.getBlockY(); y <= max.getBlockY(); y++) {
				for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
					blocks.add(new BlockVector(x, y, z));
				}
			}
		}
		return blocks.iterator();
	}
}
