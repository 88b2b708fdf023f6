/* Stand-in for WorldEdit 5's biome mask: the columns of the given biomes. */
package com.sk89q.worldedit.masks;

import java.util.Arrays;
import java.util.List;

import com.sk89q.worldedit.BiomeType;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;

public class BiomeTypeMask implements Mask {

	private final List<BiomeType> biomes;

	public BiomeTypeMask(BiomeType... biomes) {
		this.biomes = Arrays.asList(biomes);
	}

	public boolean matches2D(EditSession editSession, Vector2D pos) {
		return biomes.contains(editSession.getWorld().getBiome(pos));
	}

	@Override
	public boolean matches(EditSession editSession, Vector pos) {
		return matches2D(editSession, new Vector2D(pos.getBlockX(), pos.getBlockZ()));
	}
}
