/* Stand-in for WorldEdit 5's player: the one player, whose messages go to the console. */
package com.sk89q.worldedit;

import java.io.PrintStream;

public class LocalPlayer {

	/** The player holds a stick */
	private static final int ITEM_IN_HAND = 280;

	private final LocalWorld world;
	private final PrintStream out;

	public LocalPlayer(LocalWorld world, PrintStream out) {
		this.world = world;
		this.out = out;
	}

	public void print(String message) {
		out.println(message);
	}

	public void printError(String message) {
		out.println("Error: " + message);
	}

	public int getItemInHand() {
		// Always a stick here; WorldEdit reports the held item.
		return ITEM_IN_HAND;
	}

	public LocalWorld getWorld() {
		return world;
	}
}
