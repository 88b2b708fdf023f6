/* Stand-in for WorldEdit 5's 2D vector: the position of one column. */
package com.sk89q.worldedit;

public class Vector2D {

	private final int x, z;

	public Vector2D(int x, int z) {
		this.x = x;
		this.z = z;
	}

	public int getBlockX() {
		return x;
	}

	public int getBlockZ() {
		return z;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Vector2D && ((Vector2D) other).x == x && ((Vector2D) other).z == z;
	}

	@Override
	public int hashCode() {
		return x * 31 + z;
	}
}
