/*
 * Item form of the teleporter block, drawn through GeckoLib. initializeClient installs a client
 * extension that returns a dedicated renderer. The per-item animation cache, created from this
 * item, is what GeckoLib queries through getAnimatableInstanceCache.
 */
package net.calneza.thecosmicspokespersons.block.display;

import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.calneza.thecosmicspokespersons.block.renderer.JumpOutOfTheUniverseTeleporterDisplayItemRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

public class JumpOutOfTheUniverseTeleporterDisplayItem extends BlockItem implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public JumpOutOfTheUniverseTeleporterDisplayItem(Block block, Properties settings) {
		super(block, settings);
	}

	/**
	 * The extension builds its renderer once when it is created, and every getCustomRenderer call
	 * returns that same instance.
	 */
	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		consumer.accept(new IClientItemExtensions() {
			private final BlockEntityWithoutLevelRenderer renderer = new JumpOutOfTheUniverseTeleporterDisplayItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	/**
	 * No controllers are added, so GeckoLib has no animation to run for this item.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
