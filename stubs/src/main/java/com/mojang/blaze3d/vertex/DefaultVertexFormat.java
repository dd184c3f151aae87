// Stand-in for Minecraft 1.20.1 (Forge 47): the game's vertex formats that the mod names; not the game's code.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85813_ = new VertexFormat("Position", "UV0", "Color", "UV2"); // PARTICLE
	public static final VertexFormat f_85814_ = new VertexFormat("Position"); // POSITION
}
