/* Stand-in for WorldEdit 5's Bukkit plugin: hands out the WorldEdit it runs. */
package com.sk89q.worldedit.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.worldedit.WorldEdit;

public class WorldEditPlugin extends JavaPlugin {

	private final WorldEdit worldEdit;

	public WorldEditPlugin(WorldEdit worldEdit) {
		this.worldEdit = worldEdit;
	}

	public WorldEdit getWorldEdit() {
		return worldEdit;
	}
}
