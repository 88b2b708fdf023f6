/* Stand-in for WorldEdit 5's command context: a command's arguments and its -x flags. */
package com.sk89q.minecraft.util.commands;

import java.util.ArrayList;
import java.util.List;

public class CommandContext {

	private final List<String> args = new ArrayList<String>();
	private String flags = "";

	public CommandContext(String[] words) {
		for (String word : words) {
			if (word.matches("-[a-zA-Z]+")) {
				flags += word.substring(1);
			} else {
				args.add(word);
			}
		}
	}

	public int argsLength() {
		return args.size();
	}

	public String getString(int index) {
		return args.get(index);
	}

	public double getDouble(int index) {
		return Double.parseDouble(args.get(index));
	}

	public int getInteger(int index) {
		return Integer.parseInt(args.get(index));
	}

	public boolean hasFlag(char flag) {
		return flags.indexOf(flag) >= 0;
	}

	public String getFlags() {
		return flags;
	}
}
