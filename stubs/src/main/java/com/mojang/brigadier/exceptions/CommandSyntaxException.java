// Stand-in for Brigadier (small replacement, not the library's code): a refused command, with where it failed.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

public class CommandSyntaxException extends Exception {
	private final String input;
	private final int cursor;

	public CommandSyntaxException(String message, String input, int cursor) {
		super(message);
		this.input = input;
		this.cursor = cursor;
	}

	public static CommandSyntaxException create(StringReader reader, String message) {
		return new CommandSyntaxException(message, reader.getString(), reader.getCursor());
	}

	public int getCursor() {
		return cursor;
	}

	/** The message alone, as the game's chat shows it first. */
	public String getRawMessage() {
		return super.getMessage();
	}

	@Override
	public String getMessage() {
		if (input == null || cursor < 0)
			return super.getMessage();
		String seen = input.substring(Math.max(0, Math.min(cursor, input.length()) - 10), Math.min(cursor, input.length()));
		return super.getMessage() + " at position " + cursor + ": " + (cursor > 10 ? "..." : "") + seen + "<--[HERE]";
	}
}
