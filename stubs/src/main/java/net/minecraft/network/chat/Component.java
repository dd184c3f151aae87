// Stand-in for Minecraft 1.20.1 (Forge 47): a chat text, literal or translated, not the game's code.
package net.minecraft.network.chat;

import net.minecraft.util.FormattedCharSequence;

public interface Component {
	static MutableComponent m_237113_(String text) { // literal
		return new MutableComponent(text, null, new Object[0]);
	}

	static MutableComponent m_237115_(String key) { // translatable
		return new MutableComponent(null, key, new Object[0]);
	}

	static MutableComponent m_237110_(String key, Object... args) { // translatable
		return new MutableComponent(null, key, args);
	}

	/** The plain text, translated, with the siblings appended. */
	String getString();

	/** The text laid out for drawing: its characters left to right (no bidirectional reordering), in the empty style. */
	default FormattedCharSequence m_7532_() { // getVisualOrderText
		String text = getString();
		return sink -> {
			for (int i = 0; i < text.length(); i += Character.charCount(text.codePointAt(i)))
				if (!sink.m_6411_(i, Style.f_131099_, text.codePointAt(i)))
					return false;
			return true;
		};
	}
}
