package com.obnovan.additionalbrushes;

import com.sk89q.worldedit.EditSession;
import com.sk89q.worldedit.MaxChangedBlocksException;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.blocks.BaseBlock;
import com.sk89q.worldedit.bukkit.WorldEditPlugin;
import com.sk89q.worldedit.foundation.Block;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit entry point that hooks this plugin's commands into the installed WorldEdit plugin. Also
 * holds the erosion filter and the block ident tables it relies on.
 */
public class AdditionalBrushesPlugin extends JavaPlugin {

	private WorldEditPlugin worldEdit;

	@Override
	public void onEnable() {
		// Looks WorldEdit up by plugin name and casts it to WorldEditPlugin.
		worldEdit = (WorldEditPlugin)
			Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");

		//Register additional commands with WorldEdit
		worldEdit.getWorldEdit().getServer().onCommandRegistration(
				worldEdit.getWorldEdit().getCommandsManager().
				registerAndReturn(AdditionalBrushesCommands.class),
				worldEdit.getWorldEdit().getCommandsManager());
	}

	@Override
	public void onDisable() {
	}

	public WorldEditPlugin getWorldEdit() {
		return worldEdit;
	}

    /**
     * Replaces the block at pos with the most common known block in the cube of half-width amount
     * around it, pos included, and returns 1 if it changed, else 0. Example with amount 1: a stone
     * block (ident 2) among 27 cells, 15 air (ident 1) and 12 stone, becomes air, since 15 is
     * greater than stone's own count of 12.
     */
    public static int erodefilter(EditSession editSession, Vector pos, int amount) throws MaxChangedBlocksException {
		int affected = 0;

		// One counter per ident 1 to 126, stored at index ident-1. The size must match the highest
		// ident returned by getIdent and the length of the table in getBlockFromIdent.
		ArrayList<Integer> list = new ArrayList<Integer>(126);
		for (int i=0; i<126; i++) {
			list.add(0);
		}

		int currentID = getIdent(editSession.getBlock(pos));
		if (currentID==0) return 0; //unknown block: leave it unchanged

		// Cells with ident 0 are not counted, so unknown blocks never win and never get written.
		for (int x=(-amount); x<=amount; x++)
		for (int y=(-amount); y<=amount; y++)
		for (int z=(-amount); z<=amount; z++) {
			Vector current=new Vector(x+pos.getBlockX(),y+pos.getBlockY(),z+pos.getBlockZ());

			// Only cells that pass the edit session's mask are counted; with no mask, every cell
			// is.
			if (editSession.getMask()==null
					|| editSession.getMask().matches(editSession, current)) {

				//Account for mask / selection here.
				int index = getIdent(editSession.rawGetBlock(current));
				if (index!=0) //skip unknown blocks, ident#0
				{
					list.set(index-1,list.get(index-1)+1);
				}
			}
		}

		// Strict greater-than means that on a tie the lowest ident wins.
		int max=list.get(0);
		int maxID=0;
		for (int i=1; i<126; i++)
		{
			if (list.get(i)>max)
			{
				max=list.get(i);
				maxID=i;
			}
		}

		// The block is kept when its own count equals the highest count, so a tie that includes
		// the current block never changes it. When every counter is 0, as with a negative amount,
		// nothing changes.
		if (max!=list.get(currentID-1)) {
			// maxID is a list index, so one is added to turn it back into an ident.
			editSession.setBlock(pos, getBlockFromIdent(maxID+1));
			affected++;
		}

		return affected;
    }

    /**
     * Maps a block id and data value to a dense ident from 1 to 126, or 0 for blocks the filter
     * leaves alone. Ids or data values that share an ident count as the same block and are written
     * back as the one block listed for that ident in getBlockFromIdent. A new block needs an ident
     * here, an entry at position ident-1 in getBlockFromIdent and a larger counter list in
     * erodefilter.
     */
    public static int getIdent(Block block) {
    	switch (block.getId()) {
    	case 0: return(1); //Air
    	case 1: return(2); //Stone
    	case 2: return(3); //Grass
    	// Only data 2 is podzol; every other dirt data value counts as plain dirt.
    	case 3: if (block.getData() == 2) return(4); //Podzol
    			return(5); //Dirt
    	case 4: return(6); //Cobble
    	// Plank data values above 5 fall through to ident 12, the same as data 5.
    	case 5:
    		switch (block.getData()) {
	    	case 0: return(7); //Plank 0 (oak)
	    	case 1: return(8); //Plank 1 (spruce)
	    	case 2: return(9); //Plank 2 (birch)
	    	case 3: return(10); //Plank 3 (jungle)
	    	case 4: return(11); //Plank 4 (acacia)
	    	case 5: return(12); //Plank 5 (dark oak)
	    	} return 12;
    	case 7: return(13); //Bedrock
    	// Flowing and still water share ident 14 and are written back as id 8; lava does the same
    	// with ident 15 and id 10.
    	case 8: //Water - falls through to still water
    	case 9: return(14); //Still Water
    	case 10: //Lava - falls through to still lava
    	case 11: return(15); //Still Lava
    	case 12: if (block.getData() == 1) return(16); //Red Sand
    			return(17); //White Sand
    	case 13:return(18); //Gravel
    	case 14:return(19); //Gold Ore
    	case 15:return(20); //Iron Ore
    	case 16:return(21); //Coal Ore
    	case 17: //Logs
    		// Only the low two data bits are compared, so logs differing only in higher bits share
    		// an ident and are written back with data 0 to 3. Leaves below work the same way.
    		if (block.getData()%4 == 0) return 22;
    		if (block.getData()%4 == 1) return 23;
    		if (block.getData()%4 == 2) return 24;
    		return 25;
    	case 18: //Leaves
    		if (block.getData()%4 == 0) return 26;
    		if (block.getData()%4 == 1) return 27;
    		if (block.getData()%4 == 2) return 28;
    		return 29;

    	case 19:return(30); //Sponge
    	case 20:return(31); //Glass
    	case 21:return(32); //Lapis Ore
    	case 22:return(33); //Lapis Block
    	case 23: return(0); //Dispenser - Unknown
    	case 24:
    		if (block.getData()==1) return(34); //Chiseled sandstone
    		if (block.getData()==2) return(35); //Smooth sandstone
    		return(36); //Regular sandstone.
    	case 25: return(0); //Noteblock - Unknown
    	case 26: return(0); //Bed - Unknown
    	case 27: return(0); //Rails - Unknown
    	case 28: return(0); //Detector Rails - Unknown
    	case 29: return(0); //Sticky Piston - Unknown
    	case 30: return(0); //Cobweb - Unknown
    	case 31: return(0); //Short Grass/Fern - Unknown
    	case 32: return(0); //Dead Bush - Unknown
    	case 33: return(0); //Piston - Unknown
    	case 34: return(0); //Falling Piston - Unknown
    	// Data 15 and any value not listed map to the last wool ident. Stained glass and stained
    	// clay below do the same.
    	case 35:
    		switch (block.getData()) {
    		case 0: return(37); //Wool - White
    		case 1: return(38); //Wool - Orange
    		case 2: return(39); //Wool - Magenta
    		case 3: return(40); //Wool - Light Blue
    		case 4: return(41); //Wool - Yellow
    		case 5: return(42); //Wool - Lime
    		case 6: return(43); //Wool - Pink
    		case 7: return(44); //Wool - Grey
    		case 8: return(45); //Wool - Light Grey
    		case 9: return(46); //Wool - Cyan
    		case 10: return(47); //Wool - Purple
    		case 11: return(48); //Wool - Blue
    		case 12: return(49); //Wool - Brown
    		case 13: return(50); //Wool - Green
    		case 14: return(51); //Wool - Red
    		default: return(52); //Wool - Black
    		}
    	case 36: return(0); //Block-moving piston - Unknown
    	case 37: return(0); //Dandelion - Unknown
    	case 38: return(0); //Rose - Unknown
    	case 39: return(0); //Brown mushroom - Unknown
    	case 40: return(0); //Red mushroom - Unknown
    	case 41: return(53); //Gold block
    	case 42: return(54); //Iron block
    	case 43: return(0); //Double Stone Slab - Unknown
    	case 44: return(0); //Stone slab - unknown
    	case 45: return(55); //Bricks
    	case 46: return(56); //TNT
    	case 47: return(57); //Bookshelf
    	case 48: return(58); //Mossy Cobblestone
    	case 49: return(59); //Obsidian
    	case 50: return(0); //Torch - unknown
    	case 51: return(0); //Fire - unknown
    	case 52: return(0); //Mob Spawner - unknown
    	case 53: return(0); //Oak Wood Stairs - unknown
    	case 54: return(0); //Chest - unknown
    	case 55: return(0); //Redstone Wire - unknown
    	case 56: return(60); //Diamond Ore
    	case 57: return(61); //Diamond Block
    	case 58: return(0); //Crafting table - unknown
    	case 59: return(0); //Crops - unknown
    	case 60: return(0); //Farmland - unknown
    	case 61: return(0); //Furnace - unknown
    	case 62: return(0); //Burning Furnace - unknown
    	case 63: return(0); //Sign post - unknown
    	case 64: return(0); //Wooden door - unknown
    	case 65: return(0); //Ladders - unknown
    	case 66: return(0); //Rails - unknown
    	case 67: return(0); //Cobblestone Stair - unknown
    	case 68: return(0); //Wall sign - unknown
    	case 69: return(0); //Lever - unknown
    	case 70: return(0); //Stone Pressure Plate - unknown
    	case 71: return(0); //Iron Door Block - unknown
    	case 72: return(0); //Wooden Pressure Plate - unknown
    	// Both redstone ore ids share ident 62 and are written back as id 73.
    	case 73: return(62); //Redstone Ore - not proccesed (incomplete)
    	case 74: return(62); //Glowing Redstone Ore - not proccesed (incomplete)
    	case 75: return(0); //Redstone torch (off) - unknown
    	case 76: return(0); //Redstone torch (on) - unknown
    	case 77: return(0); //Stone Button - unknown
    	case 78: return(0); //Snow - unknown
    	case 79: return(63); //Ice
    	case 80: return(64); //Snow Block
    	case 81: return(0); //Cactus - unknown
    	case 82: return(65); //Clay Block
    	case 83: return(0); //Sugar Canes - unknown
    	case 84: return(0); //Jukebox - unknown
    	case 85: return(0); //Fences - unknown
    	case 86: return(66); //Pumpkin
    	case 87: return(67); //Netherrack
    	case 88: return(68); //Soul Sand
    	case 89: return(69); //Glowstone
    	case 90: return(0); //Portal - unknown
    	case 91: return(70); //Jack-o-lantern
    	case 92: return(0); //Cake block - unknown
    	case 93: return(0); //Redstone Repeater (not powered) - unknown
    	case 94: return(0); //Redstone Repeater (powered) - unknown
    	case 95: //Stained glass (all)
    		switch (block.getData()) {
	    	case 0: return(71); //Glass - White
	    	case 1: return(72); //Glass - Orange
	    	case 2: return(73); //Glass - Magenta
	    	case 3: return(74); //Glass - Light Blue
	    	case 4: return(75); //Glass - Yellow
	    	case 5: return(76); //Glass - Lime
	    	case 6: return(77); //Glass - Pink
	    	case 7: return(78); //Glass - Grey
	    	case 8: return(79); //Glass - Light Grey
	    	case 9: return(80); //Glass - Cyan
	    	case 10: return(81); //Glass - Purple
	    	case 11: return(82); //Glass - Blue
	    	case 12: return(83); //Glass - Brown
	    	case 13: return(84); //Glass - Green
	    	case 14: return(85); //Glass - Red
	    	default: return(86); //Glass - Black
    		}
    	case 96: return(0); //Trap Door - unknown
    	case 97: return(0); //Monster Eggs - unknown
    	case 98: //Stone Bricks - all
    		if (block.getData() == 1) return(87); //Stone Bricks - Mossy
    		if (block.getData() == 2) return(88); //Stone Bricks - Cracked
    		if (block.getData() == 3) return(89); //Stone Bricks - Chiseled
    		return(90); //Stone Bricks
    	case 99:  return(0); //Brown Mushroom - unknown
    	case 100: return(0); //Red Mushroom - unknown
    	case 101: return(0); //Iron Fence - unknown
    	case 102: return(0); //Glass panes - unknown
    	case 103: return(91); //Melon
    	case 104: return(0); //Pumpkin Stem - unknown
    	case 105: return(0); //Melon Stem - unknown
    	case 106: return(0); //Vines - unknown
    	case 107: return(0); //Fence Gate - unknown
    	case 108: return(0); //Brick Stairs - unknown
    	case 109: return(0); //Stone Brick Stairs - unknown
    	case 110: return(92); //Mycelium
    	case 111: return(0); //Lily pads - unknown
    	case 112: return(93); //Nether Bricks
    	case 113: return(0); //Nether brick fence - unknown
    	case 114: return(0); //Nether brick stairs - unknown
    	case 115: return(0); //Nether Quartz - unknown
    	case 116: return(0); //Enchantment table - unknown
    	case 117: return(0); //Brewing stand - unknown
    	case 118: return(0); //Cauldron - unknown
    	case 119: return(0); //End Portal - unknown
    	case 120: return(0); //End portal frame - unknown
    	case 121: return(94); //End stone
    	case 122: return(0); //Dragon egg - unknown
    	case 123: return(95); //Not glowing redstone lamp - not proccesed (incomplete)
    	case 124: return(95); //Glowing redstone lamp - not proccesed (incomplete)
    	case 125: return(0); //Not implemented yet (doubled wooden slabs).
    	case 126: return(0); //Not implemented yet (wooden slabs).
    	case 128: return(0); //Sandstone stairs
    	case 129: return(96); //Emerald ore
    	case 130: return(0); //Ender Chest
    	case 131: return(0); //Tripwire hook
    	case 132: return(0); //Tripwire
    	case 133: return(97); //Emerald block
    	case 134: return(0); //Block of Spruce stairs
    	case 135: return(0); //Block of Birch stairs
    	case 136: return(0); //Block of Jungle stairs
    	case 137: return(0); //Command block
    	case 138: return(0); //Beacon block
    	case 139: return(0); //Cobblestone walls (no moss)
    	case 140: return(0); //Flower pot
    	case 141: return(0); //Carrot
    	case 142: return(0); //Potato
    	case 143: return(0); //Wooden button
    	case 144: return(0); //Mob head
    	case 145: return(0); //Anvil
    	case 146: return(0); //Trapped Chest
    	case 147: return(0); //Gold Pressure Plate
    	case 148: return(0); //Iron Pressure Plate
    	case 149: return(0); //Redstone Comparator (inactive)
    	case 150: return(0); //Redstone Comparator (active)
    	case 151: return(0); //Daylight sensor
    	case 152: return(98); //Block of Redstone
    	case 153: return(99); //Nether Quartz Ore
    	case 154: return(0); //Hopper
    	case 155:
    		if (block.getData() == 1) return(100); //Chiseled quartz
    		if (block.getData() == 2) return(101); //Pillar quartz
        	return(102); //Quartz block
    	case 156: return(0); //Quartz stairs
    	case 157: return(0); //Activator rail
    	case 158: return(0); //Dropper
    	case 159: //Stained clay
    		switch (block.getData()) {
    		case 0: return(103); //Hardened Clay - White
	    	case 1: return(104); //Hardened Clay - Orange
	    	case 2: return(105); //Hardened Clay - Magenta
	    	case 3: return(106); //Hardened Clay - Light Blue
	    	case 4: return(107); //Hardened Clay - Yellow
	    	case 5: return(108); //Hardened Clay - Lime
	    	case 6: return(109); //Hardened Clay - Pink
	    	case 7: return(110); //Hardened Clay - Grey
	    	case 8: return(111); //Hardened Clay - Light Grey
	    	case 9: return(112); //Hardened Clay - Cyan
	    	case 10: return(113); //Hardened Clay - Purple
	    	case 11: return(114); //Hardened Clay - Blue
	    	case 12: return(115); //Hardened Clay - Brown
	    	case 13: return(116); //Hardened Clay - Green
	    	case 14: return(117); //Hardened Clay - Red
	    	default: return(118); //Hardened Clay - Black
	    	}
    	case 160: return(0); //Stained glass panes
    	case 161:
    		// Only the lowest data bit is compared here and for id 162.
    		if (block.getData() % 2 == 0) return(119); //Leaves (2)
    		return(120);
    	case 162:
    		if (block.getData() % 2 == 0) return(121); //Wood (2)
    		return(122);
    	case 163: return(0); //Acacia stairs
    	case 164: return(0); //Dark Oak stairs
    	case 165: return(0); //Slime block
    	case 167: return(0); //Iron trapdoor
    	case 168: return(0); //Prismarine
    	case 169: return(0); //Sea Lantern
    	case 170: return(123); //Hay bale
    	case 171: return(0); //Carpets
    	case 172: return(124); //Hardened Clay
    	case 173: return(125); //Block of Coal
    	case 174: return(126); //Packed Ice
    	case 175: return(0); //Free
    	// Ids not listed, such as 127 and 166, are left alone by the filter.
    	default:return(0); //Unknown
    	}
    }

    /**
     * Inverse of getIdent: returns the block for an ident from 1 to 126, found at array position
     * ident-1. Position 0 holds air, matching getIdent's ident 1 for id 0.
     */
    public static BaseBlock getBlockFromIdent(int ident) {
    	// The array is rebuilt on every call. Entry order must stay aligned with the idents in
    	// getIdent.
    	BaseBlock[] list = {
    	new BaseBlock(0), //Unknown (Air)
    	new BaseBlock(1), //Stone
    	new BaseBlock(2), //Grass
    	new BaseBlock(3,2), //Podzol
    	new BaseBlock(3,0), //Dirt
    	new BaseBlock(4), //Cobble
    	new BaseBlock(5,0), //Plank 0 (oak)
    	new BaseBlock(5,1), //Plank 1 (spruce)
    	new BaseBlock(5,2), //Plank 2 (birch)
    	new BaseBlock(5,3), //Plank 3 (jungle)
    	new BaseBlock(5,4), //Plank 4 (acacia)
    	new BaseBlock(5,5), //Plank 5 (darkoak)
    	new BaseBlock(7), //Bedrock
    	new BaseBlock(8), //Water
    	new BaseBlock(10), //Lava
    	new BaseBlock(12, 1), //Red Sand
    	new BaseBlock(12, 0), //White Sand
    	new BaseBlock(13), //Gravel
    	new BaseBlock(14), //Gold Ore
    	new BaseBlock(15), //Iron Ore
    	new BaseBlock(16), //Coal Ore
    	new BaseBlock(17, 0), //Logs0
    	new BaseBlock(17, 1), //Logs1
    	new BaseBlock(17, 2), //Logs2
    	new BaseBlock(17, 3), //Logs3
    	new BaseBlock(18, 0), //Leaves0
    	new BaseBlock(18, 1), //Leaves1
    	new BaseBlock(18, 2), //Leaves2
    	new BaseBlock(18, 3), //Leaves3
    	new BaseBlock(19), //Sponge
    	new BaseBlock(20), //Glass
    	new BaseBlock(21), //Lapis Ore
    	new BaseBlock(22), //Lapis Block
    	new BaseBlock(24, 1), //Chiseled sandstone
    	new BaseBlock(24, 2), //Smooth sandstone
    	new BaseBlock(24, 0), //Sandstone
    	new BaseBlock(35, 0), //Wool - White
    	new BaseBlock(35, 1), //Wool - Orange
    	new BaseBlock(35, 2), //Wool - Magenta
    	new BaseBlock(35, 3), //Wool - Light Blue
    	new BaseBlock(35, 4), //Wool - Yellow
    	new BaseBlock(35, 5), //Wool - Lime
    	new BaseBlock(35, 6), //Wool - Pink
    	new BaseBlock(35, 7), //Wool - Grey
    	new BaseBlock(35, 8), //Wool - Light Grey
    	new BaseBlock(35, 9), //Wool - Cyan
    	new BaseBlock(35, 10), //Wool - Purple
    	new BaseBlock(35, 11), //Wool - Blue
    	new BaseBlock(35, 12), //Wool - Brown
    	new BaseBlock(35, 13), //Wool - Green
    	new BaseBlock(35, 14), //Wool - Red
    	new BaseBlock(35, 15), //Wool - Black
    	new BaseBlock(41), //Gold Block
    	new BaseBlock(42), //Iron Block
    	new BaseBlock(45), //Bricks
    	new BaseBlock(46), //TNT
    	new BaseBlock(47), //Bookshelf
    	new BaseBlock(48), //Mossy Cobblestone
    	new BaseBlock(49), //Obsidian
    	new BaseBlock(56), //Diamond Ore
    	new BaseBlock(57), //Diamond Block
    	new BaseBlock(73), //Redstone Ore (Unlit redstone ore and lit redstone ore have been combined)
    	new BaseBlock(79), //Ice
    	new BaseBlock(80), //Snow Block
    	new BaseBlock(82), //Clay Block
    	new BaseBlock(86), //Pumpkin
    	new BaseBlock(87), //Netherrack
    	new BaseBlock(88), //Soul Sand
    	new BaseBlock(89), //Glowstone
       	new BaseBlock(91), //Jack-O-Lantern
       	new BaseBlock(95, 0), //Glass0
       	new BaseBlock(95, 1), //Glass1
       	new BaseBlock(95, 2), //Glass2
       	new BaseBlock(95, 3), //Glass3
       	new BaseBlock(95, 4), //Glass4
       	new BaseBlock(95, 5), //Glass5
       	new BaseBlock(95, 6), //Glass6
       	new BaseBlock(95, 7), //Glass7
       	new BaseBlock(95, 8), //Glass8
       	new BaseBlock(95, 9), //Glass9
       	new BaseBlock(95, 10), //Glass10
       	new BaseBlock(95, 11), //Glass11
       	new BaseBlock(95, 12), //Glass12
       	new BaseBlock(95, 13), //Glass13
       	new BaseBlock(95, 14), //Glass14
       	new BaseBlock(95, 15), //Glass15
       	new BaseBlock(98, 1), //Stone Brick Mossy
       	new BaseBlock(98, 2), //Stone Brick Cracked
       	new BaseBlock(98, 3), //Stone Brick Chiseled
       	new BaseBlock(98, 0), //Stone Brick
       	new BaseBlock(103), //Melon
       	new BaseBlock(110), //Mycelium
       	new BaseBlock(112), //Nether Brick
       	new BaseBlock(121), //End Stone
       	new BaseBlock(123), //Redstone Lamp (Unlit redstone lamp and lit redstone lamp have been combined)
       	new BaseBlock(129), //Emerald Ore
       	new BaseBlock(133), //Emerald Block
       	new BaseBlock(152), //Block of Redstone
       	new BaseBlock(153), //Nether Quartz Ore
       	new BaseBlock(155, 1), //Quartz Chiseled
       	new BaseBlock(155, 2), //Quartz Pillar
       	new BaseBlock(155, 0), //Quartz Block
       	new BaseBlock(159, 0), //Hardened Clay0
       	new BaseBlock(159, 1), //Hardened Clay1
       	new BaseBlock(159, 2), //Hardened Clay2
       	new BaseBlock(159, 3), //Hardened Clay3
       	new BaseBlock(159, 4), //Hardened Clay4
       	new BaseBlock(159, 5), //Hardened Clay5
       	new BaseBlock(159, 6), //Hardened Clay6
       	new BaseBlock(159, 7), //Hardened Clay7
       	new BaseBlock(159, 8), //Hardened Clay8
       	new BaseBlock(159, 9), //Hardened Clay9
       	new BaseBlock(159, 10), //Hardened Clay10
       	new BaseBlock(159, 11), //Hardened Clay11
       	new BaseBlock(159, 12), //Hardened Clay12
       	new BaseBlock(159, 13), //Hardened Clay13
       	new BaseBlock(159, 14), //Hardened Clay14
       	new BaseBlock(159, 15), //Hardened Clay15
       	new BaseBlock(161, 0), //Leaves 2_0
       	new BaseBlock(161, 1), //Leaves 2_1
       	new BaseBlock(162, 0), //Wood 2_0
       	new BaseBlock(162, 1), //Wood 2_1
       	new BaseBlock(170), //Hay Block
       	new BaseBlock(172), //Hardened Clay
       	new BaseBlock(173), //Block of Coal
       	new BaseBlock(174), //Packed Ice
       	};
       	// erodefilter never passes ident 0, since it always adds one to a list index.
       	return list[ident-1];
	}
}
