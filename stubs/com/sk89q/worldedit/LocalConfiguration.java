/* Stand-in for WorldEdit 5's configuration: its default limits. */
package com.sk89q.worldedit;

public class LocalConfiguration {

	public int maxBrushRadius = 6;
}
