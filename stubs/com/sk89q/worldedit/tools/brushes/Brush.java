/* Stand-in for WorldEdit 5's brush: what a brush tool builds where it is used. */
package com.sk89q.worldedit.tools.brushes;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.patterns.Pattern;

public interface Brush {

	void build(EditSession editSession, Vector pos, Pattern mat, double size)
			throws MaxChangedBlocksException;
}
