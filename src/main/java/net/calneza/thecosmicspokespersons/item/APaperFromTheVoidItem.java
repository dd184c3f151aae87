/*
 * An item that opens the Thepaper menu when a server player uses it. It calls
 * APaperFromTheVoidBagTickProcedure from its inventory hook.
 */
package net.calneza.thecosmicspokespersons.item;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.calneza.thecosmicspokespersons.procedures.APaperFromTheVoidBagTickProcedure;
import net.calneza.thecosmicspokespersons.world.inventory.ThepaperMenu;

public class APaperFromTheVoidItem extends Item {
	public APaperFromTheVoidItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		InteractionResultHolder<ItemStack> ar = super.m_7203_(world, entity, hand);
		// Only a ServerPlayer opens the menu, so on the client this method just passes through the
		// inherited result. That result is returned unchanged in both cases.
		if (entity instanceof ServerPlayer _player) {
			// The player's position is handed to openScreen. It is also written into a fresh
			// buffer that ThepaperMenu is built from on the server.
			BlockPos pos = BlockPos.m_274561_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
			NetworkHooks.openScreen(_player, new MenuProvider() {
				@Override
				public Component m_5446_() {
					return Component.m_237113_("Thepaper");
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					return new ThepaperMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
				}
			}, pos);
		}
		return ar;
	}

	/**
	 * The procedure gets no arguments, so it cannot tell which stack, slot or holder triggered it.
	 * It runs each time this hook does, after the inherited logic.
	 */
	@Override
	public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
		super.m_6883_(itemstack, world, entity, slot, selected);
		APaperFromTheVoidBagTickProcedure.execute();
	}
}
