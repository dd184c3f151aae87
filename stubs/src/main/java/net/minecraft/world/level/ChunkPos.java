// Stand-in for Minecraft 1.20.1 (Forge 47): a chunk's position (16 × 16 block columns), not the game's code.
package net.minecraft.world.level;

public class ChunkPos {
	public final int f_45578_; // x
	public final int f_45579_; // z

	public ChunkPos(int x, int z) {
		this.f_45578_ = x;
		this.f_45579_ = z;
	}
}
