/*
 * Stand-in for a Bukkit server running WorldEdit 5: one world and one player, whose actions are typed
 * one a line on standard input. It loads the plugin named by plugin.yml on the classpath and enables it.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Properties;
import java.util.function.BiFunction;

import org.bukkit.plugin.java.JavaPlugin;

import com.sk89q.minecraft.util.commands.CommandException;
import com.sk89q.minecraft.util.commands.CommandsManager;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.LocalWorld;
import com.sk89q.worldedit.ServerInterface;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.masks.BiomeTypeMask;
import com.sk89q.worldedit.masks.InvertedMask;
import com.sk89q.worldedit.masks.Mask;
import com.sk89q.worldedit.regions.Region;
import com.sk89q.worldedit.tools.BrushTool;

public class ConsoleServer {

	public final LocalWorld world = new LocalWorld("world");
	private final PrintStream out;
	private final WorldEdit worldEdit = new WorldEdit(new ServerInterface());
	private final LocalPlayer player;
	private final LocalSession session;

	public ConsoleServer(PrintStream out) throws Exception {
		this.out = out;
		player = new LocalPlayer(world, out);
		session = worldEdit.getSession(player);
		Server server = new Server(new World(world.getName(), out));
		Bukkit.setServer(server);
		server.getPluginManager().enablePlugin("WorldEdit", new WorldEditPlugin(worldEdit));

		Properties description = new Properties(); // "key: value" lines read as properties
		// Bukkit reads plugin.yml as YAML; read as properties here, a quoted value keeps its
		// quotes and nested sections are not read as YAML would read them.
		description.load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		server.getPluginManager().enablePlugin(description.getProperty("name"),
				(JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance());
		out.println("Enabled " + description.getProperty("name") + " " + description.getProperty("version"));
	}

	/** One player action */
	public void handle(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		EditSession editSession = new EditSession(world);
		editSession.setMask(session.getMask());
		try {
			switch (words[0]) {
			case "pos1":
			case "pos2":
				session.selectCorner(words[0].equals("pos1") ? 0 : 1, vector(words));
				player.print("Position set.");
				break;
			case "set":
				String[] block = words[1].split(":");
				// Only a numeric id[:data] is accepted here, where WorldEdit's //set also takes
				// block names and patterns.
				BaseBlock fill = new BaseBlock(Integer.parseInt(block[0]),
						block.length > 1 ? Integer.parseInt(block[1]) : 0);
				int changed = 0;
				for (BlockVector pos : selection()) {
					editSession.setBlock(pos, fill);
					changed++;
				}
				player.print(changed + " block(s) have been changed.");
				break;
			case "copy":
				session.setClipboard(new CuboidClipboard(editSession, selection()));
				player.print("Block(s) copied.");
				break;
			case "mask":
				boolean inverted = words.length > 1 && words[1].startsWith("!");
				Mask mask = words.length > 1 ? new BiomeTypeMask(
						worldEdit.getServer().getBiomes().get(words[1].substring(inverted ? 1 : 0))) : null;
				session.setMask(inverted ? new InvertedMask(mask) : mask);
				player.print(mask == null ? "Mask cleared." : "Mask set.");
				break;
			case "use":
				BrushTool tool = session.getBrushTool(player.getItemInHand());
				if (tool.getBrush() == null) {
					throw new CommandException("No brush is bound to the held item.");
				}
				// The typed position is the target; in WorldEdit a brush acts on the block the
				// player's line of sight reaches.
				tool.use(editSession, vector(words));
				break;
			case "show":
				int y = Integer.parseInt(words[1]);
				grid((x, z) -> {
					BaseBlock shown = world.getBlock(new Vector(x, y, z));
					return shown.getId() + (shown.getData() != 0 ? ":" + shown.getData() : "");
				});
				break;
			case "biomes":
				grid((x, z) -> world.getBiome(new Vector2D(x, z)).name().toLowerCase());
				break;
			default:
				CommandsManager<LocalPlayer> commands = words[0].startsWith("/")
						? worldEdit.getServer().getCommands(words[0].substring(1)) : null;
				if (commands == null) {
					throw new CommandException("Unknown command: " + words[0]);
				}
				words[0] = words[0].substring(1);
				commands.execute(words, session, player, editSession);
			}
		} catch (CommandException | WorldEditException e) {
			player.printError(e.getMessage());
		} catch (NumberFormatException e) {
			player.printError("Number expected; string given: " + e.getMessage());
		} catch (ArrayIndexOutOfBoundsException e) {
			player.printError("Missing arguments: " + line);
		}
		// The edit is then discarded, whereas WorldEdit keeps it in the player's history so it can
		// be undone.
		editSession.disableQueue();
	}

	private Vector vector(String[] words) {
		return new Vector(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private Region selection() throws CommandException {
		Region selection = session.getSelection(world);
		if (selection == null) {
			throw new CommandException("Make a selection first: pos1 and pos2.");
		}
		return selection;
	}

	/** The selection's columns, x along a row and z down the rows */
	private void grid(BiFunction<Integer, Integer, String> cell) throws CommandException {
		Region selection = selection();
		Vector min = selection.getMinimumPoint(), max = selection.getMaximumPoint();
		for (int z = min.getBlockZ(); z <= max.getBlockZ(); z++) {
			StringBuilder row = new StringBuilder();
			for (int x = min.getBlockX(); x <= max.getBlockX(); x++) {
				row.append(String.format("%-7s", cell.apply(x, z)));
			}
			out.println(row.toString().trim());
		}
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.trim().isEmpty()) {
				if (System.console() == null) {
					System.out.println("> " + line); // echo piped input
				}
				server.handle(line);
			}
		}
	}
}
