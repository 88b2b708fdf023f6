/* Stand-in for WorldEdit 5's permission annotation: not checked, the one player holds every permission. */
package com.sk89q.minecraft.util.commands;

/**
 * Unlike WorldEdit's, this has no runtime retention, so reflection cannot read it.
 */
public @interface CommandPermissions {

	String[] value();
}
