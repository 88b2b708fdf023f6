/* Stand-in for WorldEdit 5's change limit error: this stand-in sets no limit, so nothing throws it. */
package com.sk89q.worldedit;

public class MaxChangedBlocksException extends WorldEditException {

	public MaxChangedBlocksException(String message) {
		super(message);
	}
}
