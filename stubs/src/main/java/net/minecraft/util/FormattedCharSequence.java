// Stand-in for Minecraft 1.20.1 (Forge 47): a text laid out for drawing, walked character by character; not the
// game's code.
package net.minecraft.util;

public interface FormattedCharSequence {
	/** Gives each character to the sink in order; false if the sink stopped the walk. */
	boolean m_13731_(FormattedCharSink sink); // accept
}
