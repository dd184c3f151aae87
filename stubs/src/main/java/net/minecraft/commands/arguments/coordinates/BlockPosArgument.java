// Stand-in for Minecraft 1.20.1 (Forge 47): a block position argument, not the game's code.
package net.minecraft.commands.arguments.coordinates;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.Vec3;

public class BlockPosArgument implements ArgumentType<Coordinates> {
	public static BlockPosArgument m_118239_() { // blockPos
		return new BlockPosArgument();
	}

	/** The position, which must be inside the world's build height. */
	public static BlockPos m_118242_(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException { // getLoadedBlockPos
		BlockPos pos = m_174395_(context, name);
		ServerLevel level = context.getSource().m_81372_();
		// Only the height is checked in this stub, whereas the game also rejects positions in
		// unloaded chunks or outside its horizontal world limit.
		if (pos.m_123342_() < level.m_141937_() || pos.m_123342_() >= level.m_151558_())
			throw new CommandSyntaxException("That position is out of this world!", null, -1);
		return pos;
	}

	public static BlockPos m_174395_(CommandContext<CommandSourceStack> context, String name) { // getBlockPos
		Vec3 v = context.getArgument(name, Coordinates.class).m_6955_(context.getSource());
		return BlockPos.m_274561_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	@Override
	public Coordinates parse(StringReader reader) throws CommandSyntaxException {
		return Coordinates.parse(reader, true, false);
	}
}
