// Stand-in for Minecraft 1.20.1 (Forge 47): a chunk read from saved data, not yet in a level; not the game's code.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import java.util.HashMap;
import java.util.Map;

public class ProtoChunk extends ChunkAccess {
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();

	public ProtoChunk(ChunkPos pos) {
		super(pos);
	}

	public void setBlock(BlockPos pos, BlockState state) {
		blocks.put(pos, state);
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}
}
