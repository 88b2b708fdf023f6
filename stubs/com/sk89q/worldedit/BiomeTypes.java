/* Stand-in for WorldEdit 5's biome list: a biome by its name, in any case. */
package com.sk89q.worldedit;

import java.util.Locale;

public class BiomeTypes {

	public BiomeType get(String name) throws UnknownBiomeTypeException {
		try {
			return BiomeType.valueOf(name.toUpperCase(Locale.ROOT));
		} catch (IllegalArgumentException e) {
			throw new UnknownBiomeTypeException(name);
		}
	}
}
