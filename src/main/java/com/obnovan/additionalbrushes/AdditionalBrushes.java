/*
 * Adds three brush subcommands that each configure the brush bound to the item the player is
 * holding: a biome brush, a multi-clipboard brush and an erosion brush. Each handler checks its
 * arguments against limits, gets the BrushTool from the session, and then sets the tool's size,
 * fill and brush with a permission node. getBiomePattern turns a comma-separated biome list into a
 * BiomePattern, which the biome brush gets as its fill. The shared WorldEdit instance supplies the
 * configuration limits and the server's biome registry.
 */
package com.obnovan.additionalbrushes;

import com.sk89q.minecraft.util.commands.Command;
import com.sk89q.minecraft.util.commands.CommandContext;
import com.sk89q.minecraft.util.commands.CommandPermissions;
import com.sk89q.worldedit.BiomeType;
import com.sk89q.worldedit.BiomeTypes;
import com.sk89q.worldedit.CuboidClipboard;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.LocalConfiguration;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.UnknownBiomeTypeException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.patterns.Pattern;
import com.sk89q.worldedit.tools.BrushTool;

import java.util.ArrayList;
import java.util.List;

public class AdditionalBrushes {
	private final WorldEdit we;

    public AdditionalBrushes(WorldEdit we) {
        this.we = we;
    }

    @Command(aliases = {"biome", "bio"},
            usage = "<biome> [radius]",
            desc = "Choose the biome brush",
            help = "Chooses the biome brush.",
            min = 1, max = 2)
    @CommandPermissions("worldedit.brush.biome")
    public void biomeBrush(CommandContext args, LocalSession session, LocalPlayer player,
            EditSession editSession) throws WorldEditException {

        LocalConfiguration config = we.getConfiguration();

        if (args.argsLength() < 1) {
            player.printError("You must specify a biome");
            return;
        }

        // The radius defaults to 2 when only a biome is given, and only its upper bound is checked
        // against the configured maximum brush radius.
        double radius = args.argsLength() > 1 ? args.getDouble(1) : 2;
        if (radius > config.maxBrushRadius) {
            player.printError("Maximum allowed brush radius: " + config.maxBrushRadius);
            return;
        }
        BrushTool tool = session.getBrushTool(player.getItemInHand());
        // The pattern is parsed before the tool's size, fill and brush are set, so an exception
        // thrown while parsing leaves those settings as they were.
        Pattern mat = getBiomePattern(player, args.getString(0));

        tool.setSize(radius);
        tool.setFill(mat);
        // BiomeBrush casts its fill to BiomePattern, so it depends on setFill receiving the
        // pattern built just above.
        tool.setBrush(new BiomeBrush(), "worldedit.brush.biome");
        player.print("Biome brush equipped (" + args.getString(0) + ", " + radius + ")");
    }

    @Command(aliases = {"multiclip", "multiclipboard", "multicopy", "mc"},
    		usage = "[add]",
            desc = "Choose the multi-clipboard brush",
            help = "Chooses the multi-clipboard brush.\n"+
            		" -a to paste only non-air blocks\n"+
            		" -r adds rotation variants to the brush",
            flags = "ar",
            min = 0, max = 1)
    @CommandPermissions("worldedit.brush.multiclipboard")
    public void multiClipBrush(CommandContext args, LocalSession session, LocalPlayer player,
            EditSession editSession) throws WorldEditException {

    	CuboidClipboard clipboard = session.getClipboard();
    	
    	if (clipboard == null) {
    		player.printError("Copy something first.");
    		return;
    	}
    	
        Vector size = clipboard.getSize();
        // Each axis length of the clipboard is checked against the maximum brush radius, so an
        // oversized copy stops the command before the brush is set.
        we.checkMaxBrushRadius(size.getBlockX());
        we.checkMaxBrushRadius(size.getBlockY());
        we.checkMaxBrushRadius(size.getBlockZ());

        BrushTool tool = session.getBrushTool(player.getItemInHand());

        if (args.argsLength() > 0) {

        	// "add" is matched case-insensitively, and any other argument is rejected.
        	if (args.getString(0).compareToIgnoreCase("add")!=0)
        	{
                player.printError("Invalid parameter: " + args.getString(0));
                return;
        	}
        	
        	// Adding needs the held item's brush to already be a MultiClipboardBrush. The -a and
        	// -r flags only take effect when a new brush is created below.
        	if (tool.getBrush() instanceof MultiClipboardBrush) {
        		((MultiClipboardBrush) tool.getBrush()).add(clipboard);
        		player.print("Clipboard added to brush.");
        	}
        	else
        	{
        		player.printError("This is not a multi-clipboard brush");
        	}
        } else {
	        tool.setBrush(new MultiClipboardBrush(clipboard, args.hasFlag('a'), args.hasFlag('r')), "worldedit.brush.multiclipboard");
	        player.print("Multi-Clipboard brush equipped.");
        }
    }

    @Command(aliases = {"erode"},
    		usage = "[radius] [amount]",
            desc = "Choose the erosion brush",
            help = "Chooses the erosion brush.",
            min = 0, max = 2)
    @CommandPermissions("worldedit.brush.erode")
    public void modeFilterBrush(CommandContext args, LocalSession session, LocalPlayer player,
            EditSession editSession) throws WorldEditException {

        LocalConfiguration config = we.getConfiguration();

        // The radius defaults to 2 and the amount defaults to 1. Amounts above 5 are rejected, and
        // the amount is passed to ErodeBrush.
        double radius = args.argsLength() > 0 ? args.getDouble(0) : 2;
        if (radius > config.maxBrushRadius) {
            player.printError("Maximum allowed brush radius: " + config.maxBrushRadius);
            return;
        }
        
        int amount = args.argsLength() > 1 ? args.getInteger(1) : 1;
        if (amount > 5) {
            player.printError("Maximum allowed erosion amount: " + 5);
            return;
        }
        
        BrushTool tool = session.getBrushTool(player.getItemInHand());

        tool.setSize(radius);
        tool.setBrush(new ErodeBrush(amount), "worldedit.brush.erode");
        player.print("Mode filter brush equipped (" + radius + ", " + amount + ")");
    }

	/**
	 * Each comma-separated item is either "N%biome" or a bare biome name with weight 1. For
	 * example, "30%plains,desert" gives plains weight 30 and desert weight 1, which BiomePattern
	 * normalises to 30/31 and 1/31.
	 */
	public Pattern getBiomePattern(LocalPlayer player, String patternString) throws UnknownBiomeTypeException {
		String[] items = patternString.split(",");
		List<BiomeChance> biomes = new ArrayList<BiomeChance>();
		BiomeTypes types = we.getServer().getBiomes();
		for (String s : items) {
			double chance;
			BiomeType biome;
			// Only items that start with digits, optionally followed by a decimal part, and then a
			// '%' are treated as weighted.
			if (s.matches("[0-9]+(\\.[0-9]*)?%.*")) {
				String[] p = s.split("%");
				chance = Double.parseDouble(p[0]);
				// The biome name is the text after the first '%'.
				biome = types.get(p[1]);
			} else {
				chance = 1;
				biome = types.get(s);
			}

			biomes.add(new BiomeChance(biome, chance));
		}
		return new BiomePattern(biomes);
	}
}
