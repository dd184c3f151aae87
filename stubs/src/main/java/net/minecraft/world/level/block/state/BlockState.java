// Stand-in for Minecraft 1.20.1 (Forge 47): a block as placed in the world, not the game's code.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() { // getBlock
		return block;
	}

	/**
	 * Only the air block counts here; the game also counts cave air and void air.
	 */
	public boolean m_60795_() { // isAir
		return block == Blocks.f_50016_;
	}

	public boolean m_60713_(Block other) { // is
		return block == other;
	}

	@Override
	public String toString() {
		return "Block{" + block + "}";
	}
}
