/* Stand-in for WorldEdit 5's view of the server: its biomes and the commands registered on it. */
package com.sk89q.worldedit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.sk89q.minecraft.util.commands.Command;
import com.sk89q.minecraft.util.commands.CommandsManager;

public class ServerInterface {

	private final BiomeTypes biomes = new BiomeTypes();
	private final Map<String, CommandsManager<LocalPlayer>> commands =
			new HashMap<String, CommandsManager<LocalPlayer>>();

	public BiomeTypes getBiomes() {
		return biomes;
	}

	public void onCommandRegistration(List<Command> registered, CommandsManager<LocalPlayer> manager) {
		for (Command command : registered) {
			for (String alias : command.aliases()) {
				commands.put(alias, manager);
			}
		}
	}

	/** The manager of a typed command, or null when no command has that alias */
	public CommandsManager<LocalPlayer> getCommands(String alias) {
		return commands.get(alias.toLowerCase());
	}
}
