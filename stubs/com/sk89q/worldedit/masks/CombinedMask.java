/* Stand-in for WorldEdit 5's combined mask: the blocks that all its masks match. */
package com.sk89q.worldedit.masks;

import java.util.ArrayList;
import java.util.List;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.Vector;

public class CombinedMask implements Mask {

	private final List<Mask> masks = new ArrayList<Mask>();

	public CombinedMask(Mask mask) {
		masks.add(mask);
	}

	public void add(Mask mask) {
		masks.add(mask);
	}

	@Override
	public boolean matches(EditSession editSession, Vector pos) {
		for (Mask mask : masks) {
			if (!mask.matches(editSession, pos)) {
				return false;
			}
		}
		return true;
	}
}
