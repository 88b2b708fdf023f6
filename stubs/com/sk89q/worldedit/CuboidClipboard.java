/* Stand-in for WorldEdit 5's clipboard: a copied cuboid of blocks. */
package com.sk89q.worldedit;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.regions.Region;

public class CuboidClipboard {

	/** [x][y][z] from the lowest corner */
	private BaseBlock[][][] blocks;

	public CuboidClipboard(EditSession editSession, Region region) {
		Vector min = region.getMinimumPoint();
		Vector size = region.getMaximumPoint().subtract(min);
		blocks = new BaseBlock[size.getBlockX() + 1][size.getBlockY() + 1][size.getBlockZ() + 1];
		for (BlockVector pos : region) {
			Vector offset = pos.subtract(min);
			blocks[offset.getBlockX()][offset.getBlockY()][offset.getBlockZ()] = editSession.getBlock(pos);
		}
	}

	public Vector getSize() {
		return new Vector(blocks.length, blocks[0].length, blocks[0][0].length);
	}

	/** Turns the blocks about the vertical axis by a multiple of 90 degrees */
	public void rotate2D(int angle) {
		for (int turn = 0; turn < ((angle / 90) % 4 + 4) % 4; turn++) {
			BaseBlock[][][] turned = new BaseBlock[blocks[0][0].length][blocks[0].length][blocks.length];
			for (int x = 0; x < blocks.length; x++) {
				for (int y = 0; y < blocks[0].length; y++) {
					for (int z = 0; z < blocks[0][0].length; z++) {
						// Only positions turn here; WorldEdit's clipboard also turns each block's
						// data, such as stair facing.
						turned[turned.length - 1 - z][y][x] = blocks[x][y][z];
					}
				}
			}
			blocks = turned;
		}
	}

	/** Places the blocks with their lowest corner at pos, skipping air when noAir */
	public void place(EditSession editSession, Vector pos, boolean noAir) {
		for (int x = 0; x < blocks.length; x++) {
			for (int y = 0; y < blocks[0].length; y++) {
				for (int z = 0; z < blocks[0][0].length; z++) {
					if (!noAir || blocks[x][y][z].getId() != 0) {
						editSession.setBlock(new Vector(pos.getBlockX() + x, pos.getBlockY() + y,
								pos.getBlockZ() + z), blocks[x][y][z]);
					}
				}
			}
		}
	}
}
