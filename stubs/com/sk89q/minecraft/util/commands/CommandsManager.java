/* Stand-in for WorldEdit 5's commands manager: registers @Command methods and dispatches typed commands to them. */
package com.sk89q.minecraft.util.commands;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandsManager<T> {

	/** Handed to the constructor of each command class */
	private final Object injected;
	private final Map<String, Method> commands = new HashMap<String, Method>();
	private final Map<Method, Map<String, Method>> nested = new HashMap<Method, Map<String, Method>>();
	private final Map<Method, Object> instances = new HashMap<Method, Object>();

	public CommandsManager(Object injected) {
		this.injected = injected;
	}

	public List<Command> registerAndReturn(Class<?> cls) {
		return register(cls, commands);
	}

	private List<Command> register(Class<?> cls, Map<String, Method> level) {
		Object instance;
		try {
			instance = cls.getConstructor(injected.getClass()).newInstance(injected);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Cannot make " + cls.getName(), e);
		}
		List<Command> registered = new ArrayList<Command>();
		for (Method method : cls.getMethods()) {
			Command command = method.getAnnotation(Command.class);
			if (command == null) {
				continue;
			}
			for (String alias : command.aliases()) {
				level.put(alias, method);
			}
			instances.put(method, instance);
			NestedCommand nestedCommand = method.getAnnotation(NestedCommand.class);
			if (nestedCommand != null) {
				Map<String, Method> subCommands = new HashMap<String, Method>();
				for (Class<?> subClass : nestedCommand.value()) {
					register(subClass, subCommands);
				}
				nested.put(method, subCommands);
			}
			registered.add(command);
		}
		return registered;
	}

	/** Calls the command that the words name with a CommandContext of the rest, then the given arguments. */
	public void execute(String[] words, Object... methodArgs) throws Exception {
		Map<String, Method> level = commands;
		Method method = null;
		int depth = 0;
		while (level != null) {
			if (depth == words.length) {
				throw new CommandException("Missing sub-command: /" + String.join(" ", words)
						+ " <" + String.join("|", level.keySet()) + ">");
			}
			method = level.get(words[depth].toLowerCase());
			if (method == null) {
				throw new CommandException("Unknown sub-command: " + words[depth]);
			}
			level = nested.get(method);
			depth++;
		}
		Command command = method.getAnnotation(Command.class);
		CommandContext context = new CommandContext(Arrays.copyOfRange(words, depth, words.length));
		for (char flag : context.getFlags().toCharArray()) {
			if (command.flags().indexOf(flag) < 0) {
				throw new CommandException("Unknown flag: -" + flag);
			}
		}
		if (context.argsLength() < command.min()
				|| (command.max() >= 0 && context.argsLength() > command.max())) {
			throw new CommandException("Usage: /" + String.join(" ", Arrays.copyOf(words, depth))
					+ " " + command.usage());
		}
		// Unlike WorldEdit's manager, nothing checks @CommandPermissions before the call, so every
		// command runs.
		Object[] args = new Object[methodArgs.length + 1];
		args[0] = context;
		System.arraycopy(methodArgs, 0, args, 1, methodArgs.length);
		try {
			method.invoke(instances.get(method), args);
		} catch (InvocationTargetException e) {
			// Any exception from the command comes out unwrapped here; WorldEdit's manager
			// rethrows only command errors as they are and wraps the rest in a
			// WrappedCommandException.
			if (e.getCause() instanceof Exception) {
				throw (Exception) e.getCause();
			}
			throw e;
		}
	}
}
