// Stand-in for Minecraft 1.20.1 (Forge 47): takes a text's characters one by one with their style; not the game's code.
package net.minecraft.util;

import net.minecraft.network.chat.Style;

public interface FormattedCharSink {
	/** false stops the walk. */
	boolean m_6411_(int index, Style style, int codePoint); // accept
}
