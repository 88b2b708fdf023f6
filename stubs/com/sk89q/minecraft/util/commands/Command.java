/* Stand-in for WorldEdit 5's command annotation. */
package com.sk89q.minecraft.util.commands;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Command {

	String[] aliases();

	String usage() default "";

	String desc();

	String help() default "";

	int min() default 0;

	/** -1: no limit */
	int max() default -1;

	String flags() default "";
}
