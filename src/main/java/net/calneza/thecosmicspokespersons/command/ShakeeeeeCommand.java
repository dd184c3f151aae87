/*
 * Registers the standalone /thecosmicspokespersonsshake <xyz> <shake> command for permission level
 * 3, mirroring the shake branch of the larger command tree. Its executor gathers the level, source
 * position, entity with fake-player fallback and facing, then passes the level and the whole
 * context to ShakeProcedure and returns 0.
 */
package net.calneza.thecosmicspokespersons.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.procedures.ShakeProcedure;

@Mod.EventBusSubscriber
public class ShakeeeeeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The permission check sits on the root literal, so it guards the only executor below it.
		event.getDispatcher().register(Commands.m_82127_("thecosmicspokespersonsshake").requires(s -> s.m_6761_(3))

				.then(Commands.m_82129_("xyz", BlockPosArgument.m_118239_())
						.then(Commands.m_82129_("shake", DoubleArgumentType.doubleArg())
								.executes(arguments -> {
									Level world = arguments.getSource().getUnsidedLevel();
									double x = arguments.getSource().m_81371_().m_7096_();
									double y = arguments.getSource().m_81371_().m_7098_();
									double z = arguments.getSource().m_81371_().m_7094_();
									Entity entity = arguments.getSource().m_81373_();
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);
									Direction direction = Direction.DOWN;
									if (entity != null)
										direction = entity.m_6350_();
									// The parsed position and amount reach the procedure only
									// through the context, under the names xyz and shake.
									ShakeProcedure.execute(world, arguments);
									return 0;
								})

						)));
	}
}
