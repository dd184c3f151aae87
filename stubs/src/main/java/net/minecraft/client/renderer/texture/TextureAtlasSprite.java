// Stand-in for Minecraft 1.20.1 (Forge 47): a texture's place (u and v bounds) in an atlas; not the game's code.
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
	public final float u0, u1, v0, v1;

	public TextureAtlasSprite(float u0, float u1, float v0, float v1) {
		this.u0 = u0;
		this.u1 = u1;
		this.v0 = v0;
		this.v1 = v1;
	}
}
