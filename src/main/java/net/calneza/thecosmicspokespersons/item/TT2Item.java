/*
 * Item that lets the superclass handle each m_7203_ call, then runs TT2RightProcedure and returns
 * the superclass result unchanged. The procedure receives no arguments, so it cannot tell which
 * world, player or hand was involved.
 */
package net.calneza.thecosmicspokespersons.item;

import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.calneza.thecosmicspokespersons.procedures.TT2RightProcedure;

public class TT2Item extends Item {
	public TT2Item() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		TT2RightProcedure.execute();
		return ar;
	}
}
