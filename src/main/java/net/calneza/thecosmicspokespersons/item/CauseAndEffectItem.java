/*
 * A stackable GeckoLib item with a custom client renderer. Its only behaviour is calling
 * CauseAndEffectTickProcedure from its inventory hook.
 */
package net.calneza.thecosmicspokespersons.item;

import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import net.minecraft.client.renderer.BlockEntityWithoutLevelRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.calneza.thecosmicspokespersons.item.renderer.CauseAndEffectItemRenderer;
import net.calneza.thecosmicspokespersons.procedures.CauseAndEffectTickProcedure;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

import java.util.function.Consumer;

public class CauseAndEffectItem extends Item implements GeoItem {
	/**
	 * GeckoLib state created with this item and returned by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public CauseAndEffectItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	/**
	 * Only the holding entity reaches the procedure; the stack, level, slot and selected flag are
	 * dropped. The procedure therefore cannot tell which slot or stack it was called for.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		CauseAndEffectTickProcedure.execute(entity);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		super.initializeClient(consumer);
		// One CauseAndEffectItemRenderer is made per extension object and returned each time the
		// client asks.
		consumer.accept(new IClientItemExtensions() {
			private final BlockEntityWithoutLevelRenderer renderer = new CauseAndEffectItemRenderer();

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
