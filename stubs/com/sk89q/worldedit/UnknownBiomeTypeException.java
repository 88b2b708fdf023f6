/* Stand-in for WorldEdit 5's error for a biome name it does not know. */
package com.sk89q.worldedit;

public class UnknownBiomeTypeException extends WorldEditException {

	public UnknownBiomeTypeException(String biomeName) {
		super("Unknown biome type: " + biomeName);
	}
}
