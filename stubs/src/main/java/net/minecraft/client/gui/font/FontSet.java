// Stand-in for Minecraft 1.20.1 (Forge 47): the glyphs of a font; here only how far each one moves the pen, the same
// for every character (glyph images are not rebuilt); not the game's code.
package net.minecraft.client.gui.font;

public class FontSet {
	private final float advance;

	public FontSet(float advance) {
		this.advance = advance;
	}

	public float advance(int codePoint) {
		return advance;
	}
}
