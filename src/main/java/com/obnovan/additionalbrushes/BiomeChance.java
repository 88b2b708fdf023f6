package com.obnovan.additionalbrushes;

import com.sk89q.worldedit.BiomeType;

/**
 * Pairs a biome with a weight, which BiomePattern also reuses to hold a cumulative probability.
 */
public class BiomeChance {

	private BiomeType biome;
	private double chance;

	public BiomeChance(BiomeType biome, double chance) {
		this.biome = biome;
		this.chance = chance;
	}

	public BiomeType getBiome() {
		return biome;
	}

	public double getChance() {
		return chance;
	}
}
