/*
 * A single-stack GeckoLib sword item with a custom client renderer. Using it runs
 * OUETickProcedure. It also carries a public display-context field that setTransformType updates.
 */
package net.calneza.thecosmicspokespersons.item;

import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.calneza.thecosmicspokespersons.item.renderer.OuterUniverseEntangledSwordItemRenderer;
import net.calneza.thecosmicspokespersons.procedures.OUETickProcedure;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

public class OuterUniverseEntangledSwordItem extends Item implements GeoItem {
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	/**
	 * Holds the last ItemDisplayContext passed to setTransformType and is null until then. It
	 * lives on the item, not the stack, so every stack of this item shares one value.
	 */
	public ItemDisplayContext transformType;

	public OuterUniverseEntangledSwordItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		// The procedure runs after the inherited use logic, with no side check. The inherited
		// result is returned unchanged.
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		OUETickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return ar;
	}

	public void setTransformType(ItemDisplayContext type) {
		this.transformType = type;
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		// One OuterUniverseEntangledSwordItemRenderer is created per extension object and reused
		// for each request.
		consumer.accept(new IClientItemExtensions() {
			private final BlockEntityWithoutLevelRenderer renderer = new OuterUniverseEntangledSwordItemRenderer();

			@Override
			public BlockEntityWithoutLevelRenderer getCustomRenderer() {
				return renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
