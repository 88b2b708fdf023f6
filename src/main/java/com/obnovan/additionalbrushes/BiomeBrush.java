/*
 * Paints biomes over a disc of columns around the clicked position. It picks a random biome from
 * the fill pattern for each column whose distance from the centre is at most size + 0.5. It
 * honours a biome-type mask, or an inverted one, when that is the session's mask. Afterwards it
 * asks Bukkit to refresh the chunk that holds the centre.
 */
package com.obnovan.additionalbrushes;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;
import com.sk89q.worldedit.masks.BiomeTypeMask;
import com.sk89q.worldedit.masks.InvertedMask;
import com.sk89q.worldedit.masks.Mask;
import com.sk89q.worldedit.patterns.Pattern;
import com.sk89q.worldedit.tools.brushes.Brush;

import org.bukkit.Bukkit;

public class BiomeBrush implements Brush {

	@Override
	public void build(EditSession editSession, Vector pos, Pattern mat, double size)
			throws MaxChangedBlocksException {

		LocalWorld world = editSession.getWorld();

		Mask mask = editSession.getMask();

		BiomeTypeMask biomeMask = null;
		boolean inverted = false;

		// Only a BiomeTypeMask, or an InvertedMask wrapping one, is honoured. Any other mask
		// leaves biomeMask null, so every column in the disc is painted.
		if (mask instanceof BiomeTypeMask) {
			biomeMask = (BiomeTypeMask) mask;
		}
		else if (mask instanceof InvertedMask) {
			if (((InvertedMask) mask).getInvertedMask() instanceof BiomeTypeMask) {
				inverted = true;
				biomeMask = (BiomeTypeMask) ((InvertedMask) mask).getInvertedMask();
			}
		}

		// With size 2, the bounds are pos - 2 inclusive to pos + 3 exclusive, giving offsets -2
		// through 2 on each axis.
		for (int x = pos.getBlockX() - (int) (size + 0.5); x < pos.getBlockX()
				+ (int) (size + 1.5); x++) {
			for (int z = pos.getBlockZ() - (int) (size + 0.5); z < pos.getBlockZ()
					+ (int) (size + 1.5); z++) {
				Vector2D tempPos = new Vector2D(x, z);
				// The XOR flips the mask's result when it was wrapped in an InvertedMask.
				if (biomeMask==null || biomeMask.matches2D(editSession, tempPos) ^ inverted) {
					if ((x - pos.getBlockX()) * (x - pos.getBlockX())
							+ (z - pos.getBlockZ()) * (z - pos.getBlockZ()) <= (size + 0.5)
							* (size + 0.5)) {
						// Each column gets its own random draw.
						world.setBiome(tempPos, ((BiomePattern) mat).nextBiome(null));
					}
				}
			}
		}

		// refreshChunk takes chunk coordinates
		Bukkit.getServer().getWorld(world.getName())
				.refreshChunk(pos.getBlockX() >> 4, pos.getBlockZ() >> 4);
	}

}
