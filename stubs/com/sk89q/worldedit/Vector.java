/* Stand-in for WorldEdit 5's vector: a block position, equal to any other of the same coordinates. */
package com.sk89q.worldedit;

public class Vector {

	private final int x, y, z;

	public Vector(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int getBlockX() {
		return x;
	}

	public int getBlockY() {
		return y;
	}

	public int getBlockZ() {
		return z;
	}

	public Vector subtract(Vector other) {
		return new Vector(x - other.x, y - other.y, z - other.z);
	}

	public Vector divide(int n) {
		// Integer division: 3/2 gives 1 here, but 1.5 in WorldEdit's double-based vector.
		return new Vector(x / n, y / n, z / n);
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof Vector
				&& ((Vector) other).x == x && ((Vector) other).y == y && ((Vector) other).z == z;
	}

	@Override
	public int hashCode() {
		return (x * 31 + y) * 31 + z;
	}
}
