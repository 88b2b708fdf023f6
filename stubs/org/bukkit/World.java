/* Stand-in for a Bukkit world: no clients are connected, so a refreshed chunk is only reported. */
package org.bukkit;

import java.io.PrintStream;

public class World {

	private final String name;
	private final PrintStream out;

	public World(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void refreshChunk(int x, int z) {
		out.println("Chunk " + x + ", " + z + " of " + name + " refreshed");
	}
}
