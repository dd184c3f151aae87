// Stand-in for Minecraft 1.20.1 (Forge 47): a shader uniform and its values; not the game's code.
package com.mojang.blaze3d.shaders;

public class Uniform {
	private final float[] values;

	public Uniform(float[] values) {
		this.values = values;
	}

	public void m_5985_(float value) { // set
		values[0] = value;
	}
}
