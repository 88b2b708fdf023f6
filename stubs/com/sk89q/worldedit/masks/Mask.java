/* Stand-in for WorldEdit 5's mask: which blocks an edit may touch. */
package com.sk89q.worldedit.masks;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.Vector;

public interface Mask {

	boolean matches(EditSession editSession, Vector pos);
}
