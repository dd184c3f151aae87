// Stand-in for Minecraft 1.20.1 (Forge 47): the data of a placed block, held by its level; not the game's code.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected Level f_58857_; // level

	/** Its position and block state are the level's to keep. */
	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
	}

	public BlockEntityType<?> m_58903_() { // getType
		return type;
	}

	public Level m_58904_() { // getLevel
		return f_58857_;
	}

	public void m_142339_(Level level) { // setLevel
		this.f_58857_ = level;
	}
}
