// Stand-in for Minecraft 1.20.1 (Forge 47): the style of a text's characters; the stand-in's texts carry none, so
// every character has the empty style; not the game's code.
package net.minecraft.network.chat;

public class Style {
	public static final Style f_131099_ = new Style(); // EMPTY

	private Style() {
	}
}
