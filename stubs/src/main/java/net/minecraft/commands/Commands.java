// Stand-in for Minecraft 1.20.1 (Forge 47): the server's command dispatcher; runs typed or procedure-made commands
// and reports failures to the source as the game does; not the game's code.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.commands.StandInCommands;

public class Commands {
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	public Commands() {
		StandInCommands.register(dispatcher);
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) { // literal
		return LiteralArgumentBuilder.literal(name);
	}

	public static <T> RequiredArgumentBuilder<CommandSourceStack, T> m_82129_(String name, ArgumentType<T> type) { // argument
		return RequiredArgumentBuilder.argument(name, type);
	}

	public CommandDispatcher<CommandSourceStack> m_82094_() { // getDispatcher
		return dispatcher;
	}

	/** Runs a command (with or without its leading slash); returns its result, 0 when it failed. */
	public int m_230957_(CommandSourceStack source, String command) { // performPrefixedCommand
		if (command.startsWith("/"))
			command = command.substring(1);
		try {
			return dispatcher.execute(command, source);
		} catch (CommandSyntaxException e) {
			source.m_81352_(Component.m_237113_(e.getRawMessage()));
			if (e.getCursor() >= 0) {
				int at = Math.min(e.getCursor(), command.length());
				source.m_81352_(Component.m_237113_((at > 10 ? "..." : "") + command.substring(Math.max(0, at - 10)) + "<--[HERE]"));
			}
			return 0;
		} catch (RuntimeException e) {
			source.m_81352_(Component.m_237113_("An unexpected error occurred trying to execute that command"));
			System.err.println("Command exception: /" + command + ": " + e);
			return 0;
		}
	}
}
