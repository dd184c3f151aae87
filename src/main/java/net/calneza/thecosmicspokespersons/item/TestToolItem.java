/*
 * Item whose interaction hooks each run the superclass version first and then pass a fixed slice
 * of context to a matching procedure: either the world with coordinates, or the entities involved.
 * Returned values come from the superclass, except in the block hook, which reports success no
 * matter what.
 */
package net.calneza.thecosmicspokespersons.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.calneza.thecosmicspokespersons.procedures.TestToolHItProcedure;
import net.calneza.thecosmicspokespersons.procedures.TestToolRightclickProcedure;
import net.calneza.thecosmicspokespersons.procedures.TestToolSwingProcedure;
import net.calneza.thecosmicspokespersons.procedures.TestToolTickProcedure;
import net.calneza.thecosmicspokespersons.procedures.TestToolclickblockProcedure;

public class TestToolItem extends Item {
	public TestToolItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Only the world and three values read from the player go to the procedure; the player
		// object and the hand are not passed on.
		TestToolRightclickProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		return ar;
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The superclass result is dropped, so SUCCESS is returned even when nothing happened.
		super.m_6225_(context);
		// The coordinates are the integer components of the BlockPos from m_8083_, read once per
		// axis.
		TestToolclickblockProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_());
		return InteractionResult.SUCCESS;
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		boolean retval = super.m_7579_(itemstack, entity, sourceentity);
		// The target goes first and the attacker second; the item stack is not passed.
		TestToolHItProcedure.execute(entity, sourceentity);
		return retval;
	}

	@Override
	public boolean onEntitySwing(ItemStack itemstack, LivingEntity entity) {
		boolean retval = super.onEntitySwing(itemstack, entity);
		TestToolSwingProcedure.execute(entity.m_9236_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		return retval;
	}

	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		// Takes no arguments, so it runs the same way whatever entity, slot or selection state
		// triggered the hook.
		TestToolTickProcedure.execute();
	}
}
