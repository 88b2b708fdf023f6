/*
 * Each test types lines into a fresh ConsoleServer through run, then checks the player's messages
 * or reads blocks and biomes straight from its world. World, selection, mask and brush persist
 * across run calls within a test, while run clears the captured text first so each result holds
 * only that batch's messages.
 */
package com.obnovan.additionalbrushes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.ConsoleServer;
import org.junit.Before;
import org.junit.Test;

import com.sk89q.worldedit.BiomeType;
import com.sk89q.worldedit.Vector;
import com.sk89q.worldedit.Vector2D;

/** Drives the plugin as the console does: typed lines in, the world and the player's messages out. */
public class AdditionalBrushesTest {

	/**
	 * Fed by the autoflushing PrintStream that start gives the server.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void start() throws Exception {
		server = new ConsoleServer(new PrintStream(output, true));
	}

	private String run(String... lines) throws Exception {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString();
	}

	private int block(int x, int y, int z) {
		return server.world.getBlock(new Vector(x, y, z)).getId();
	}

	private BiomeType biome(int x, int z) {
		return server.world.getBiome(new Vector2D(x, z));
	}

	/** A 3x2x3 stone block around x = z = 0 with a hole at the top of its centre, (0, 1, 0) */
	private void stoneWithHole() throws Exception {
		// The last set leaves the selection on the hole alone, which erodeCommandFiltersSelection
		// relies on when it restricts /erode -r to that single block.
		run("pos1 -1 0 -1", "pos2 1 1 1", "set 1", "pos1 0 1 0", "pos2 0 1 0", "set 0");
	}

	@Test
	public void biomeBrushPaintsDiscOfListedBiomes() throws Exception {
		assertTrue(run("/brush biome narnia").contains("Error: Unknown biome type: narnia"));
		run("/brush biome 50%desert,forest 2", "use 3 0 3");
		for (int x = -1; x <= 7; x++) {
			for (int z = -1; z <= 7; z++) {
				// For example (5, 4) gives 4 + 1 = 5, inside, so it must be desert or forest; (5,
				// 5) gives 8, outside, so it must still be plains, the unset default.
				boolean inDisc = (x - 3) * (x - 3) + (z - 3) * (z - 3) <= 6;
				assertTrue(inDisc ? Arrays.asList(BiomeType.DESERT, BiomeType.FOREST).contains(biome(x, z))
						: biome(x, z) == BiomeType.PLAINS);
			}
		}
	}

	@Test
	public void biomeBrushHonoursBiomeMaskAndInvertedMask() throws Exception {
		run("/brush biome desert 1", "use 0 0 0", "mask !desert", "/brush biome forest 3", "use 0 0 0");
		// (1, 1) was painted desert first, so the !desert mask kept forest off it, while plains
		// (2, 0) took forest.
		assertEquals(BiomeType.DESERT, biome(1, 1));
		assertEquals(BiomeType.FOREST, biome(2, 0));
		run("mask desert", "/brush biome taiga 3", "use 0 0 0");
		assertEquals(BiomeType.TAIGA, biome(1, 1));
		// Under the desert mask only the desert column turns taiga; (2, 0), now forest, is left
		// alone.
		assertEquals(BiomeType.FOREST, biome(2, 0));
	}

	@Test
	public void multiClipBrushPastesCopyCentredOnUse() throws Exception {
		assertTrue(run("/brush multiclip").contains("Error: Copy something first."));
		// a 3x3x3 stone cube with air at its centre, copied; glass where it is pasted
		run("pos1 0 0 0", "pos2 2 2 2", "set 1", "pos1 1 1 1", "pos2 1 1 1", "set 0",
				"pos1 0 0 0", "pos2 2 2 2", "copy", "pos1 19 60 19", "pos2 21 62 21", "set 20");
		run("/brush multiclip -a", "use 20 61 20");
		// Corners 19 and 21 show a 3-wide paste centred on the used block; with -a its air centre
		// spares block 20, and 18 and 22 stay untouched.
		assertEquals(1, block(19, 60, 19));
		assertEquals(1, block(21, 62, 21));
		assertEquals(20, block(20, 61, 20));
		assertEquals(0, block(18, 61, 20));
		assertEquals(0, block(22, 61, 20));
		run("/brush multiclip", "use 20 61 20");
		// Without -a the copy's air is pasted too, clearing the centre.
		assertEquals(0, block(20, 61, 20));
	}

	@Test
	public void multiClipBrushAddsClipboards() throws Exception {
		// An erode brush is bound first, so add must refuse a brush that is not multi-clipboard.
		run("pos1 0 0 0", "pos2 0 0 0", "set 1", "copy", "/brush erode");
		assertTrue(run("/brush multiclip add").contains("Error: This is not a multi-clipboard brush"));
		run("/brush multiclip", "set 20", "copy");
		assertTrue(run("/brush multiclip add").contains("Clipboard added to brush."));
		Set<Integer> pasted = new HashSet<Integer>();
		// Forty uses must paste both clipboards between them and nothing else: the stone and the
		// block 20.
		for (int i = 0; i < 40; i++) {
			run("use 10 0 10");
			pasted.add(block(10, 0, 10));
		}
		assertEquals(new HashSet<Integer>(Arrays.asList(1, 20)), pasted);
	}

	@Test
	public void erodeBrushErodesWithinSphere() throws Exception {
		stoneWithHole();
		run("pos1 0 3 0", "pos2 0 3 0", "set 4", "pos1 0 5 0", "pos2 0 5 0", "set 4");
		assertTrue(run("/brush erode 2 6").contains("Error: Maximum allowed erosion amount: 5"));
		assertTrue(run("/brush erode 7").contains("Error: Maximum allowed brush radius: 6"));
		// A radius 2 brush at (0, 2, 0) reaches the hole and (0, 3, 0), one block away, but not
		// (0, 5, 0), three away.
		run("/brush erode 2 1", "use 0 2 0");
		assertEquals(1, block(0, 1, 0));
		assertEquals(0, block(0, 3, 0));
		assertEquals(4, block(0, 5, 0));
	}

	@Test
	public void erodeCommandFiltersSelection() throws Exception {
		assertTrue(run("/erode").contains("Error: You must make a selection first."));
		stoneWithHole();
		// restricted to the selection, the hole's only neighbour is itself
		assertTrue(run("/erode -r").contains("0 block(s) have been changed."));
		assertEquals(0, block(0, 1, 0));
		// Unrestricted, the stone around the hole counts, and the hole is filled.
		assertTrue(run("/erode").contains("1 block(s) have been changed."));
		assertEquals(1, block(0, 1, 0));
	}

	@Test
	public void identsAgreeAndUnknownBlocksStay() throws Exception {
		for (int ident = 1; ident <= 126; ident++) {
			assertEquals(ident, AdditionalBrushesPlugin.getIdent(AdditionalBrushesPlugin.getBlockFromIdent(ident)));
		}
		run("pos1 0 0 0", "pos2 0 0 0", "set 50");
		assertTrue(run("/erode").contains("0 block(s) have been changed."));
		assertEquals(50, block(0, 0, 0));
	}

	@Test
	public void erosionReadsWorldAsItWasBefore() throws Exception {
		// A = (0, 1, 0) fills; B = (0, 1, 1) has one air more than stone, so stays air unless A's change is read
		run("pos1 -1 0 -1", "pos2 1 0 2", "set 1", "pos1 -1 1 -1", "pos2 1 1 1", "set 1",
				"pos1 0 1 0", "pos2 0 1 1", "set 0");
		// Both cells lie in the selection, yet only A may change.
		assertTrue(run("/erode").contains("1 block(s) have been changed."));
		assertEquals(1, block(0, 1, 0));
		assertEquals(0, block(0, 1, 1));
	}
}
