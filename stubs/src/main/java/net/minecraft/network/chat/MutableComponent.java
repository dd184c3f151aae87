// Stand-in for Minecraft 1.20.1 (Forge 47): a chat text that can be styled and appended to, not the game's code.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

import java.util.ArrayList;
import java.util.List;

public class MutableComponent implements Component {
	private final String literal;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();

	MutableComponent(String literal, String key, Object[] args) {
		this.literal = literal;
		this.key = key;
		this.args = args;
	}

	public MutableComponent m_7220_(Component sibling) { // append
		siblings.add(sibling);
		return this;
	}

	public MutableComponent m_130946_(String text) { // append
		return m_7220_(Component.m_237113_(text));
	}

	@Override
	public String getString() {
		StringBuilder out = new StringBuilder();
		if (literal != null) {
			out.append(literal);
		} else {
			Object[] shown = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
			String pattern = Language.m_128107_().m_6834_(key);
			try {
				// Uses Java's String.format, unlike the game, which supports only %s, %n$s and %%
				// and falls back on others.
				out.append(String.format(pattern, shown));
			} catch (java.util.IllegalFormatException e) {
				out.append(pattern);
			}
		}
		siblings.forEach(s -> out.append(s.getString()));
		return out.toString();
	}

	@Override
	public String toString() {
		return getString();
	}
}
