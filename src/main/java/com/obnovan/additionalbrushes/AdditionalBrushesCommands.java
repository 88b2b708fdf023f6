/*
 * Registers a "brush"/"br" parent command, whose subcommands come from both AdditionalBrushes and
 * WorldEdit's BrushCommands, and a region "erode" command. The erode command runs
 * AdditionalBrushesPlugin.erodefilter on every block of the player's selection. With -r, it first
 * restricts the edit session with a region mask, combined with any existing mask. The edit
 * session's queue is enabled around the loop.
 */
package com.obnovan.additionalbrushes;

import com.sk89q.minecraft.util.commands.Command;
import com.sk89q.minecraft.util.commands.CommandContext;
import com.sk89q.minecraft.util.commands.CommandPermissions;
import com.sk89q.minecraft.util.commands.NestedCommand;
import com.sk89q.worldedit.BlockVector;
import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.LocalPlayer;
import com.sk89q.worldedit.LocalSession;
import com.sk89q.worldedit.WorldEdit;
import com.sk89q.worldedit.WorldEditException;
import com.sk89q.worldedit.commands.BrushCommands;
import com.sk89q.worldedit.masks.CombinedMask;
import com.sk89q.worldedit.masks.Mask;
import com.sk89q.worldedit.masks.RegionMask;
import com.sk89q.worldedit.regions.Region;

public class AdditionalBrushesCommands {

    /**
     * Receives the WorldEdit instance but stores nothing.
     */
    public AdditionalBrushesCommands(WorldEdit we) {
    }

    /**
     * The body is empty because the nested-command annotation sends each subcommand to the listed
     * classes.
     */
    @Command(
            aliases = { "brush", "br" },
            desc = "Brush tool"
    )
    @NestedCommand({AdditionalBrushes.class, BrushCommands.class})
    public void brush(CommandContext args, LocalSession session, LocalPlayer player,
            EditSession editSession) throws WorldEditException {

    }
    
    @Command(
            aliases = { "erode" },
            usage = "[amount]",
            desc = "Erode the selection\n" +
            " -r restricts to the region",
            flags = "r",
            min = 0, max = 2
    )
    @CommandPermissions("worldedit.region.erode")
    public void erode(CommandContext args, LocalSession session, LocalPlayer player,
            EditSession editSession) throws WorldEditException {

        int affected = 0;
        // The amount is the half-width of the cube that erodefilter samples around each block.
        // With amount 1, that is a 3x3x3 cube of 27 positions. Values above 5 are rejected.
        int amount = args.argsLength() > 0 ? args.getInteger(0) : 1;
        if (amount > 5) {
            player.printError("Maximum allowed erosion amount: 5");
            return;
        }

        Region selection = session.getSelection(player.getWorld());

        if (selection == null) {
            player.printError("You must make a selection first.");
            return;
        }

        // -r uses a plain region mask when there is no mask, and otherwise combines the existing
        // mask with the selection.
        if (args.hasFlag('r')) {
            Mask mask = editSession.getMask();
            if (mask == null) {
                mask = new RegionMask(selection);
            } else {
                mask = new CombinedMask(editSession.getMask());
                ((CombinedMask) mask).add(new RegionMask(selection));
            }
            editSession.setMask(mask);
        }

        // Block changes made in the loop are held in the edit session's queue until disableQueue.
        editSession.enableQueue();
        for (BlockVector pos : selection) {
        	// When the mask is null, every position in the selection is processed.
        	if (editSession.getMask()==null
        			|| editSession.getMask().matches(editSession, pos)) {
        		// erodefilter returns 1 only when it replaced the block, so affected counts
        		// replaced blocks.
        		affected += AdditionalBrushesPlugin.erodefilter(editSession, pos, amount);
        	}
        }
        editSession.disableQueue();
        player.print(affected + " block(s) have been changed.");
    }
}
