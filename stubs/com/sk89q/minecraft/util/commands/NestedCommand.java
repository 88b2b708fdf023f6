/* Stand-in for WorldEdit 5's annotation of a command whose sub-commands are the given classes' commands. */
package com.sk89q.minecraft.util.commands;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface NestedCommand {

	Class<?>[] value();
}
