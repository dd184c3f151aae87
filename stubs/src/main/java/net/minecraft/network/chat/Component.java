// Stand-in for Minecraft 1.20.1 (Forge 47): a chat text, literal or translated, not the game's code.
package net.minecraft.network.chat;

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
}
