/* Stand-in for WorldEdit 5's own brush commands: they are not part of this stand-in, so it has none. */
package com.sk89q.worldedit.commands;

import com.sk89q.worldedit.WorldEdit;

public class BrushCommands {

	public BrushCommands(WorldEdit we) {
	}
}
