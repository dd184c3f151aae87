// Stand-in for Minecraft 1.20.1 (Forge 47): the item that places a block, not the game's code.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
	private final Block block;

	public BlockItem(Block block, Item.Properties properties) {
		super(properties);
		this.block = block;
		Block.BY_BLOCK.put(block, this);
	}

	/**
	 * Places the block in the clicked block when that is air, else against the clicked face, when that is air; one is
	 * used up but in creative. (Entities standing in the way are not checked here.)
	 */
	@Override
	public InteractionResult m_6225_(UseOnContext context) { // useOn
		Level level = context.m_43725_();
		BlockPos pos = context.m_8083_();
		if (!level.m_8055_(pos).m_60795_())
			pos = pos.m_121945_(context.m_43719_());
		if (!level.m_8055_(pos).m_60795_() || !level.m_7731_(pos, block.m_49966_(), 11))
			return InteractionResult.FAIL;
		if (!context.m_43723_().m_150110_().f_35937_)
			context.m_43722_().m_41774_(1);
		return InteractionResult.m_19078_(level.m_5776_());
	}

	/** A block's item is named as its block. */
	@Override
	public String m_5524_() { // getDescriptionId
		return block.m_7705_();
	}
}
