/* Stand-in for WorldEdit 5's block: a block id and its data value. */
package com.sk89q.worldedit.foundation;

public class Block {

	private final int id;
	private final int data;

	public Block(int id, int data) {
		this.id = id;
		this.data = data;
	}

	public int getId() {
		return id;
	}

	public int getData() {
		return data;
	}
}
