/*
 * Pastes one clipboard picked at random from a list on each brush use, centred on the clicked
 * block and optionally turned by a random multiple of 90 degrees.
 */
package com.obnovan.additionalbrushes;

import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.patterns.Pattern;
import com.sk89q.worldedit.tools.brushes.Brush;

import java.util.ArrayList;
import java.util.Random;

public class MultiClipboardBrush implements Brush{
	
	/**
	 * The constructor adds one entry, so the list is never empty when build picks an index.
	 */
	private ArrayList<CuboidClipboard> clipboards;
	private Random random;
	private boolean rotation;
	private boolean noAir;
	
	public MultiClipboardBrush(CuboidClipboard clipboard, boolean pasteNoAir, boolean rotate){
		clipboards=new ArrayList<CuboidClipboard>();
		random=new Random();
		clipboards.add(clipboard);
		rotation=rotate;
		noAir=pasteNoAir;
	}
	
	public void add(CuboidClipboard clipboard){
		clipboards.add(clipboard);
	}
	
	@Override
	public void build(EditSession editSession, Vector pos, Pattern mat,
			double size) throws MaxChangedBlocksException {
		int rand = random.nextInt(clipboards.size());
		if (rotation){ //Rotate if it's been set
			// One of 0, 90, 180 or 270; rotate2D turns the stored clipboard itself, so turns add
			// up across uses.
			int rot = random.nextInt(4)*90;
			clipboards.get(rand).rotate2D(rot);
		}
		// Subtracting half the size centres the pasted box on pos; noAir is passed to place as its
		// air-skipping flag.
		clipboards.get(rand).place(editSession, pos.subtract(clipboards.get(rand).getSize().divide(2)), noAir);
	}
}
