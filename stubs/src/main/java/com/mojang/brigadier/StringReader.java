// Stand-in for Brigadier (small replacement, not the library's code): a cursor over the typed command.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public void skip() {
		cursor++;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	public void skipWhitespace() {
		while (canRead() && Character.isWhitespace(peek()))
			cursor++;
	}

	/** Reads up to the next space. */
	public String readUnquotedString() {
		int start = cursor;
		// Takes any non-whitespace character, where Brigadier stops at the first one outside
		// letters, digits and _ - . +.
		while (canRead() && !Character.isWhitespace(peek()))
			cursor++;
		return string.substring(start, cursor);
	}

	/** A word, or a phrase in double or single quotes with backslash escapes. */
	public String readString() throws CommandSyntaxException {
		if (!canRead() || (peek() != '"' && peek() != '\''))
			return readUnquotedString();
		char quote = peek();
		skip();
		StringBuilder result = new StringBuilder();
		while (canRead()) {
			char c = peek();
			skip();
			// Keeps any escaped character; Brigadier allows only the quote or a backslash here and
			// throws on others.
			if (c == '\\' && canRead()) {
				result.append(peek());
				skip();
			} else if (c == quote) {
				return result.toString();
			} else {
				result.append(c);
			}
		}
		throw CommandSyntaxException.create(this, "Unclosed quoted string");
	}

	public double readDouble() throws CommandSyntaxException {
		int start = cursor;
		String word = readNumber();
		if (word.isEmpty())
			throw CommandSyntaxException.create(this, "Expected double");
		try {
			return Double.parseDouble(word);
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.create(this, "Invalid double '" + word + "'");
		}
	}

	public int readInt() throws CommandSyntaxException {
		int start = cursor;
		String word = readNumber();
		if (word.isEmpty())
			throw CommandSyntaxException.create(this, "Expected integer");
		try {
			return Integer.parseInt(word);
		} catch (NumberFormatException e) {
			cursor = start;
			throw CommandSyntaxException.create(this, "Invalid integer '" + word + "'");
		}
	}

	private String readNumber() {
		int start = cursor;
		while (canRead() && (Character.isDigit(peek()) || peek() == '.' || peek() == '-'))
			cursor++;
		return string.substring(start, cursor);
	}

	public boolean readBoolean() throws CommandSyntaxException {
		int start = cursor;
		// Brigadier reads a quoted or plain string here.
		String word = readUnquotedString();
		if (word.isEmpty())
			throw CommandSyntaxException.create(this, "Expected boolean");
		if (word.equals("true"))
			return true;
		if (word.equals("false"))
			return false;
		cursor = start;
		throw CommandSyntaxException.create(this, "Invalid boolean, expected 'true' or 'false' but found '" + word + "'");
	}
}
