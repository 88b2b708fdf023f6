/* Stand-in for WorldEdit 5's session: a player's selection, clipboard, mask and brush tools. */
package com.sk89q.worldedit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.worldedit.masks.Mask;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.tools.BrushTool;

public class LocalSession {

	private final Vector[] corners = new Vector[2];
	private final Map<Integer, BrushTool> tools = new HashMap<Integer, BrushTool>();
	private CuboidClipboard clipboard;
	private Mask mask;

	public void selectCorner(int corner, Vector pos) {
		corners[corner] = pos;
	}

	/** The cuboid between the two corners, or null until both are set */
	public Region getSelection(LocalWorld world) {
		// Null here where WorldEdit throws IncompleteRegionException; the world is ignored.
		return corners[0] == null || corners[1] == null ? null : new Region(corners[0], corners[1]);
	}

	public BrushTool getBrushTool(int item) {
		if (!tools.containsKey(item)) {
			tools.put(item, new BrushTool());
		}
		return tools.get(item);
	}

	public CuboidClipboard getClipboard() {
		return clipboard;
	}

	public void setClipboard(CuboidClipboard clipboard) {
		this.clipboard = clipboard;
	}

	public Mask getMask() {
		return mask;
	}

	public void setMask(Mask mask) {
		this.mask = mask;
	}
}
