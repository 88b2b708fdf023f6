/* Stand-in for WorldEdit 5's brush tool: the brush, fill and size bound to an item. */
package com.sk89q.worldedit.tools;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.patterns.Pattern;
import com.sk89q.worldedit.tools.brushes.Brush;

public class BrushTool {

	private Brush brush;
	private Pattern fill;
	private double size = 1;

	public void setSize(double size) {
		this.size = size;
	}

	public void setFill(Pattern fill) {
		this.fill = fill;
	}

	public void setBrush(Brush brush, String permission) {
		// The permission is ignored here; WorldEdit's tool checks it on use.
		this.brush = brush;
	}

	public Brush getBrush() {
		return brush;
	}

	/** A right-click on the target block */
	public void use(EditSession editSession, Vector target) throws MaxChangedBlocksException {
		brush.build(editSession, target, fill, size);
	}
}
