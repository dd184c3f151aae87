// Stand-in for Minecraft 1.20.1 (Forge 47): the one buffer that immediate drawing uses; not the game's code.
package com.mojang.blaze3d.vertex;

public class Tesselator {
	private static final Tesselator INSTANCE = new Tesselator();
	private final BufferBuilder builder = new BufferBuilder();

	public static Tesselator m_85913_() { // getInstance
		return INSTANCE;
	}

	public BufferBuilder m_85915_() { // getBuilder
		return builder;
	}

	/** Ends the batch and would draw it. */
	public void m_85914_() { // end
		builder.end();
	}
}
