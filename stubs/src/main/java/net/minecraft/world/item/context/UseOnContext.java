// Stand-in for Minecraft 1.20.1 (Forge 47): a click with an item on a block face, not the game's code.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class UseOnContext {
	private final Player player;
	private final InteractionHand hand;
	private final BlockPos pos;
	private final Direction face;

	/** The player clicks the face of the block at pos with the item in the hand (the game reads them from its hit result). */
	public UseOnContext(Player player, InteractionHand hand, BlockPos pos, Direction face) {
		this.player = player;
		this.hand = hand;
		this.pos = pos;
		this.face = face;
	}

	public Level m_43725_() { // getLevel
		return player.m_9236_();
	}

	public Player m_43723_() { // getPlayer
		return player;
	}

	public ItemStack m_43722_() { // getItemInHand
		return player.m_21120_(hand);
	}

	public BlockPos m_8083_() { // getClickedPos
		return pos;
	}

	public Direction m_43719_() { // getClickedFace
		return face;
	}
}
