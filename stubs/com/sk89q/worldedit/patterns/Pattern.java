/* Stand-in for WorldEdit 5's pattern: the block to place at a position. */
package com.sk89q.worldedit.patterns;

import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;

public interface Pattern {

	BaseBlock next(Vector pos);

	BaseBlock next(int x, int y, int z);
}
