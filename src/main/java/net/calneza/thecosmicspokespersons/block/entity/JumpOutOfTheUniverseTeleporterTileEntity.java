/*
 * Block entity created by JumpOutOfTheUniverseTeleporterBlock. It makes the teleporter a GeckoLib
 * animatable and keeps one animation cache per instance.
 */
package net.calneza.thecosmicspokespersons.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModBlockEntities;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class JumpOutOfTheUniverseTeleporterTileEntity extends BlockEntity implements GeoBlockEntity {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * The type is read from the registry object, so this constructor can only succeed once block
	 * entity types are registered.
	 */
	public JumpOutOfTheUniverseTeleporterTileEntity(BlockPos pos, BlockState state) {
		super(TheCosmicSpokespersonsModBlockEntities.JUMP_OUT_OF_THE_UNIVERSE_TELEPORTER.get(), pos, state);
	}

	/**
	 * Left empty, so no animation controller drives this block entity.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
