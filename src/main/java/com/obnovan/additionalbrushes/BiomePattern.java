package com.obnovan.additionalbrushes;

import com.sk89q.worldedit.BiomeType;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.patterns.Pattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Picks biomes at random in proportion to their weights. The constructor turns the weights into
 * cumulative fractions, and nextBiome draws a uniform number and returns the first biome whose
 * cumulative value reaches it. The block-returning next methods return null.
 */
public class BiomePattern implements Pattern {

	private static Random random = new Random();

	private List<BiomeChance> biomes;

	public BiomePattern(List<BiomeChance> biomes) {
		double max = 0;
		for (BiomeChance biome : biomes) {
			max += biome.getChance();
		}
		// store cumulative normalized chances
		double i = 0;
		this.biomes = new ArrayList<BiomeChance>();
		for (BiomeChance biome : biomes) {
			// For weights 30 and 1, the stored cumulative values are 30/31, about 0.968, and then
			// 1.0.
			i += biome.getChance() / max;
			this.biomes.add(new BiomeChance(biome.getBiome(), i));
		}

	}

	public BiomeType nextBiome(Vector pos) {
		// nextDouble lies in [0, 1). For example, a draw of 0.99 skips 0.968 and selects the
		// second biome.
		double r = random.nextDouble();
		for (BiomeChance biome : biomes) {
			if (r <= biome.getChance()) {
				return biome.getBiome();
			}
		}
		throw new RuntimeException("ProportionalFillPattern");
	}

	public BiomeType nextBiome(int x, int y, int z) {
		return nextBiome(null);
	}

	@Override
	public BaseBlock next(Vector pos) {
		return null;
	}

	@Override
	public BaseBlock next(int x, int y, int z) {
		return null;
	}
}
