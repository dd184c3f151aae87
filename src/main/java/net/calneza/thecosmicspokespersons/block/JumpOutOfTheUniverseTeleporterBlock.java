/*
 * Block whose placements each get a JumpOutOfTheUniverseTeleporterTileEntity, which m_142194_
 * builds from the registered block entity type for the given position and state.
 */
package net.calneza.thecosmicspokespersons.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModBlockEntities;

public class JumpOutOfTheUniverseTeleporterBlock extends BaseEntityBlock {
	public JumpOutOfTheUniverseTeleporterBlock() {
		super(BlockBehaviour.Properties.m_284310_());
	}

	/**
	 * Calls get() on the registry object at creation time rather than at class load, so that type
	 * must already be registered.
	 */
	@Override
	public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
		return TheCosmicSpokespersonsModBlockEntities.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get().m_155264_(blockPos, blockState);
	}
}
