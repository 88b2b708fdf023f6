/* Stand-in for WorldEdit 5's command error: a typed command that cannot be dispatched. */
package com.sk89q.minecraft.util.commands;

public class CommandException extends Exception {

	public CommandException(String message) {
		super(message);
	}
}
