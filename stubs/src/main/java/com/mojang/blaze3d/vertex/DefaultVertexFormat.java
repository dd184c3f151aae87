// Stand-in for Minecraft 1.20.1 (Forge 47): the game's vertex formats that the mod and the render types name; not the
// game's code.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
	public static final VertexFormat f_85813_ = new VertexFormat("Position", "UV0", "Color", "UV2"); // PARTICLE
	public static final VertexFormat f_85814_ = new VertexFormat("Position"); // POSITION
	public static final VertexFormat NEW_ENTITY = new VertexFormat("Position", "Color", "UV0", "UV1", "UV2", "Normal");
	public static final VertexFormat POSITION_COLOR = new VertexFormat("Position", "Color");
	public static final VertexFormat POSITION_COLOR_NORMAL = new VertexFormat("Position", "Color", "Normal");
	public static final VertexFormat POSITION_TEX = new VertexFormat("Position", "UV0");
}
