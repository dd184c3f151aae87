// Stand-in for Brigadier (small replacement, not the library's code): one node of the command tree, a literal
// word or a typed argument, with its requirement, its command and its children.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public class CommandNode<S> {
	private final String name;
	private final ArgumentType<?> type;
	private final Predicate<S> requirement;
	private final Command<S> command;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	public CommandNode(String name, ArgumentType<?> type, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.type = type;
		this.requirement = requirement;
		this.command = command;
	}

	public String getName() {
		return name;
	}

	/** The argument's type, or null for a literal word. */
	public ArgumentType<?> getType() {
		return type;
	}

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	/** A second registration under the same name merges into the first, as the game's tree does. */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> old = children.get(node.name);
		if (old == null) {
			children.put(node.name, node);
		} else {
			// Unlike Brigadier, which updates the existing node in place, a new node replaces it
			// and takes the new requirement.
			CommandNode<S> merged = new CommandNode<>(node.name, node.type, node.requirement, node.command != null ? node.command : old.command);
			merged.children.putAll(old.children);
			for (CommandNode<S> child : node.getChildren())
				merged.addChild(child);
			children.put(node.name, merged);
		}
	}
}
