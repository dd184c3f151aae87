// Stand-in for Minecraft 1.20.1 (Forge 47): the chat's formatting codes ("§" and a colour or style letter); here only
// their stripping; not the game's code.
package net.minecraft;

import java.util.regex.Pattern;

public class ChatFormatting {
	private static final Pattern CODE = Pattern.compile("(?i)\u00a7[0-9a-fk-or]");

	public static String m_126649_(String text) { // stripFormatting
		return text == null ? null : CODE.matcher(text).replaceAll("");
	}
}
