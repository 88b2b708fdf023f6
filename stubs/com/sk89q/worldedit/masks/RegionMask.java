/* Stand-in for WorldEdit 5's region mask: the blocks inside a region. */
package com.sk89q.worldedit.masks;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.regions.Region;

public class RegionMask implements Mask {

	private final Region region;

	public RegionMask(Region region) {
		this.region = region;
	}

	@Override
	public boolean matches(EditSession editSession, Vector pos) {
		return region.contains(pos);
	}
}
