/* Stand-in for WorldEdit 5's edit session: reads and changes one world, through a queue while it is enabled. */
package com.sk89q.worldedit;

import java.util.LinkedHashMap;
import java.util.Map;

import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.masks.Mask;

public class EditSession {

	private final LocalWorld world;
	private final Map<Vector, BaseBlock> queue = new LinkedHashMap<Vector, BaseBlock>();
	private boolean queued;
	private Mask mask;

	public EditSession(LocalWorld world) {
		this.world = world;
	}

	public LocalWorld getWorld() {
		return world;
	}

	public Mask getMask() {
		return mask;
	}

	public void setMask(Mask mask) {
		this.mask = mask;
	}

	/** A queued change first, else the world */
	public BaseBlock getBlock(Vector pos) {
		BaseBlock block = queue.get(pos);
		return block == null ? world.getBlock(pos) : block;
	}

	/** Always the world */
	public BaseBlock rawGetBlock(Vector pos) {
		return world.getBlock(pos);
	}

	public boolean setBlock(Vector pos, BaseBlock block) {
		// The mask is ignored here; WorldEdit's setBlock skips positions the mask rejects.
		if (queued) {
			queue.put(pos, block);
		} else {
			world.setBlock(pos, block);
		}
		return true;
	}

	public void enableQueue() {
		queued = true;
	}

	/** Writes the queue to the world */
	public void disableQueue() {
		queued = false;
		for (Map.Entry<Vector, BaseBlock> change : queue.entrySet()) {
			world.setBlock(change.getKey(), change.getValue());
		}
		queue.clear();
	}
}
