/* Stand-in for WorldEdit 5's inverted mask: the blocks that its inner mask does not match. */
package com.sk89q.worldedit.masks;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.Vector;

public class InvertedMask implements Mask {

	private final Mask mask;

	public InvertedMask(Mask mask) {
		this.mask = mask;
	}

	public Mask getInvertedMask() {
		return mask;
	}

	@Override
	public boolean matches(EditSession editSession, Vector pos) {
		return !mask.matches(editSession, pos);
	}
}
