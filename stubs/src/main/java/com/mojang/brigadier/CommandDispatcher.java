// Stand-in for Brigadier (small replacement, not the library's code): holds the command tree, parses typed
// commands against it (literals before arguments, requirements checked) and runs the matched command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
	private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

	public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
		CommandNode<S> node = command.build();
		root.addChild(node);
		return root.getChild(node.getName());
	}

	public CommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new LinkedHashMap<>();
		StringReader reader = new StringReader(input);
		CommandNode<S> node = parse(root, reader, source, arguments, new CommandSyntaxException[1]);
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}

	/** Returns the node whose command runs, filling the arguments; throws the error that got furthest. */
	private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments, CommandSyntaxException[] best) throws CommandSyntaxException {
		int start = reader.getCursor();
		List<CommandNode<S>> children = new ArrayList<>(node.getChildren());
		// Literals go first; Brigadier tries only the literal matching the next word, or else only
		// the arguments, while here a literal whose subtree fails still lets argument siblings be
		// tried.
		children.sort((a, b) -> Boolean.compare(a.getType() != null, b.getType() != null));
		for (CommandNode<S> child : children) {
			if (!child.canUse(source))
				continue;
			reader.setCursor(start);
			Map<String, Object> parsed = new LinkedHashMap<>(arguments);
			try {
				if (child.getType() == null) {
					if (!reader.readUnquotedString().equals(child.getName()))
						continue;
				} else {
					parsed.put(child.getName(), child.getType().parse(reader));
				}
				if (reader.canRead() && reader.peek() != ' ')
					throw CommandSyntaxException.create(reader, "Expected whitespace to end one argument, but found trailing data");
				if (!reader.canRead()) {
					if (child.getCommand() == null)
						throw CommandSyntaxException.create(reader, "Unknown or incomplete command, see below for error");
					arguments.putAll(parsed);
					return child;
				}
				reader.skip();
				CommandNode<S> found = parse(child, reader, source, parsed, best);
				arguments.putAll(parsed);
				return found;
			} catch (CommandSyntaxException e) {
				if (best[0] == null || e.getCursor() >= best[0].getCursor())
					best[0] = e;
			}
		}
		if (best[0] != null && best[0].getCursor() >= start)
			throw best[0];
		reader.setCursor(start);
		throw CommandSyntaxException.create(reader, "Unknown or incomplete command, see below for error");
	}
}
