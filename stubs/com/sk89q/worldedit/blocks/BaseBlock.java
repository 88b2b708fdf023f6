/* Stand-in for WorldEdit 5's base block. */
package com.sk89q.worldedit.blocks;

import com.sk89q.worldedit.foundation.Block;

public class BaseBlock extends Block {

	public BaseBlock(int id) {
		this(id, 0);
	}

	public BaseBlock(int id, int data) {
		super(id, data);
	}
}
