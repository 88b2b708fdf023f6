/* Stand-in for WorldEdit 5's world: its blocks (air where unset) and its columns' biomes (plains where unset). */
package com.sk89q.worldedit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.blocks.BaseBlock;

public class LocalWorld {

	private static final BaseBlock AIR = new BaseBlock(0);

	private final String name;
	private final Map<Vector, BaseBlock> blocks = new HashMap<Vector, BaseBlock>();
	private final Map<Vector2D, BiomeType> biomes = new HashMap<Vector2D, BiomeType>();

	public LocalWorld(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public BaseBlock getBlock(Vector pos) {
		BaseBlock block = blocks.get(pos);
		return block == null ? AIR : block;
	}

	/**
	 * Stores any y, even negative; a Minecraft world holds blocks only within its height range.
	 */
	public void setBlock(Vector pos, BaseBlock block) {
		blocks.put(pos, block);
	}

	public BiomeType getBiome(Vector2D pos) {
		BiomeType biome = biomes.get(pos);
		return biome == null ? BiomeType.PLAINS : biome;
	}

	public void setBiome(Vector2D pos, BiomeType biome) {
		biomes.put(pos, biome);
	}
}
