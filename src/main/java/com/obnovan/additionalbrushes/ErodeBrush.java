/*
 * Erodes a roughly spherical region: each block whose squared distance from the clicked position
 * is within (size + 0.5) squared and that passes the session mask goes to the plugin's erode
 * filter with a fixed strength.
 */
package com.obnovan.additionalbrushes;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.patterns.Pattern;
import com.sk89q.worldedit.tools.brushes.Brush;

public class ErodeBrush implements Brush{

	/**
	 * Strength given to the erode filter, unchanged for every block.
	 */
	private int amount;
	
	public ErodeBrush(int amt){
		amount=amt;
	}
	@Override
	public void build(EditSession editSession, Vector pos, Pattern mat,
			double size) throws MaxChangedBlocksException {
		
        // Queued changes from the whole loop are committed when the queue is disabled at the end.
        editSession.enableQueue();

        // Squared radius, so the test below needs no square root; size 2 gives 6.25.
        double dist = (size + 0.5) * (size + 0.5);

        // For size 2 the loops run from pos - 2 to pos + 2, since each upper bound is exclusive.
        final int minx = pos.getBlockX() - (int)(size + 0.5);
        final int maxx = pos.getBlockX() + (int)(size + 1.5);
        final int miny = pos.getBlockY() - (int)(size + 0.5);
        final int maxy = pos.getBlockY() + (int)(size + 1.5);
        final int minz = pos.getBlockZ() - (int)(size + 0.5);
        final int maxz = pos.getBlockZ() + (int)(size + 1.5);

        for (int x = minx; x < maxx; ++x) {
            for (int y = miny; y < maxy; ++y) {
                for (int z = minz; z < maxz; ++z) {
                    if (editSession.getMask() == null || editSession.getMask().matches(editSession, new Vector(x, y, z))) {
                        // With size 2, offset (2,1,0) gives 5 and is eroded, while (2,2,0) gives 8
                        // and is skipped.
                        if ((x - pos.getBlockX()) * (x - pos.getBlockX()) + (y - pos.getBlockY()) * (y - pos.getBlockY()) + (z - pos.getBlockZ()) * (z - pos.getBlockZ()) <= dist) {
                            AdditionalBrushesPlugin.erodefilter(editSession, new Vector(x, y, z), amount);
                        }
                    }
                }
            }
        }
        editSession.disableQueue();
		
	}

}
