/* Stand-in for WorldEdit 5's base error: its message is shown to the player. */
package com.sk89q.worldedit;

public class WorldEditException extends Exception {

	public WorldEditException(String message) {
		super(message);
	}
}
