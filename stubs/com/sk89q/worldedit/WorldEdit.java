/* Stand-in for WorldEdit 5's core: its configuration, server, commands and one session per player. */
package com.sk89q.worldedit;

import java.util.HashMap;
import java.util.Map;

import com.sk89q.minecraft.util.commands.CommandsManager;

public class WorldEdit {

	private final LocalConfiguration config = new LocalConfiguration();
	private final ServerInterface server;
	private final CommandsManager<LocalPlayer> commands = new CommandsManager<LocalPlayer>(this);
	private final Map<LocalPlayer, LocalSession> sessions = new HashMap<LocalPlayer, LocalSession>();

	public WorldEdit(ServerInterface server) {
		this.server = server;
	}

	public LocalConfiguration getConfiguration() {
		return config;
	}

	public ServerInterface getServer() {
		return server;
	}

	public CommandsManager<LocalPlayer> getCommandsManager() {
		return commands;
	}

	public LocalSession getSession(LocalPlayer player) {
		if (!sessions.containsKey(player)) {
			sessions.put(player, new LocalSession());
		}
		return sessions.get(player);
	}

	public void checkMaxBrushRadius(double radius) throws WorldEditException {
		if (radius > config.maxBrushRadius) {
			throw new WorldEditException("Maximum brush radius: " + config.maxBrushRadius);
		}
	}
}
