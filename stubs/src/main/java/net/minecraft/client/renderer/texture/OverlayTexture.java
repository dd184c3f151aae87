// Stand-in for Minecraft 1.20.1 (Forge 47): the overlay coordinates of a vertex (the white flash and the red hurt
// tint); not the game's code.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
	public static final int f_118083_ = pack(0, 10); // NO_OVERLAY

	/** u: the white flash (0 for none); v: 3 for the red hurt tint, 10 for none. */
	public static int pack(int u, int v) {
		return u | v << 16;
	}
}
