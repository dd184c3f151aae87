// Stand-in for Minecraft 1.20.1 (Forge 47): the blocks of one chunk, not the game's code.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

public abstract class ChunkAccess {
	protected final ChunkPos f_187604_; // chunkPos

	protected ChunkAccess(ChunkPos pos) {
		this.f_187604_ = pos;
	}

	public ChunkPos m_7697_() { // getPos
		return f_187604_;
	}

	public abstract BlockState m_8055_(BlockPos pos); // getBlockState
}
