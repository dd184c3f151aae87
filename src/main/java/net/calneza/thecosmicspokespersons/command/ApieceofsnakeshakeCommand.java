/*
 * Registers the /thecosmicspokespersons command tree, open only to sources with permission level
 * 3. It has five branches: shake <xyz> <shake>, hardmode <bool>, screentext <entity> <text>,
 * explosion, and AddStance <xyz>. Each executor gathers the same context: the level, the source
 * position, the source entity with a fake-player fallback, and its facing. It then calls one
 * procedure. Most branches pass the whole command context, where the parsed arguments sit under
 * their registered names; explosion passes the source's coordinates instead. Every executor
 * returns 0.
 */
package net.calneza.thecosmicspokespersons.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.procedures.AddstanceProcedure;
import net.calneza.thecosmicspokespersons.procedures.SuperExpProcedure;
import net.calneza.thecosmicspokespersons.procedures.HardmodeProcedure;
import net.calneza.thecosmicspokespersons.procedures.STextetProcedure;
import net.calneza.thecosmicspokespersons.procedures.ShakeProcedure;

@Mod.EventBusSubscriber
public class ApieceofsnakeshakeCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The requires check sits on the root literal, so all five subcommands share the level-3
		// gate.
		event.getDispatcher().register(Commands.m_82127_("thecosmicspokespersons").requires(s -> s.m_6761_(3)).then(Commands.m_82127_("shake")

				.then(Commands.m_82129_("xyz", BlockPosArgument.m_118239_())

						.then(Commands.m_82129_("shake", DoubleArgumentType.doubleArg())

								.executes(arguments -> {

									Level world = arguments.getSource().getUnsidedLevel();

									// These are the command source's coordinates, not the xyz
									// argument; for a player, this is where they stand.
									double x = arguments.getSource().m_81371_().m_7096_();

									double y = arguments.getSource().m_81371_().m_7098_();

									double z = arguments.getSource().m_81371_().m_7094_();

									Entity entity = arguments.getSource().m_81373_();

									// A source such as the server console has no entity; on a
									// server level, a Forge fake player takes its place, so entity
									// is non-null there.
									if (entity == null && world instanceof ServerLevel _servLevel)
										entity = FakePlayerFactory.getMinecraft(_servLevel);

									// DOWN is kept only when no entity is available; otherwise the
									// entity's facing replaces it.
									Direction direction = Direction.DOWN;

									if (entity != null)
										direction = entity.m_6350_();

									// The whole context is passed on, and the parsed position and
									// amount are stored in it under the names xyz and shake.
									ShakeProcedure.execute(world, arguments);

									return 0;
								})

						))).then(Commands.m_82127_("hardmode")
				.then(Commands.m_82129_("hardmode", BoolArgumentType.bool())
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
							// The parsed boolean reaches the procedure only through the context,
							// under the name hardmode.
							HardmodeProcedure.execute(world, arguments);
							return 0;
						})))
				.then(Commands.m_82127_("screentext")
						.then(Commands.m_82129_("entity", EntityArgument.m_91470_())
								.then(Commands.m_82129_("text", StringArgumentType.string())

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

											// Only the context is passed; the chosen entity and
											// the text are stored in it under entity and text.
											STextetProcedure.execute(arguments);

											return 0;
										}))))

				.then(Commands.m_82127_("explosion").executes(arguments -> {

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

					// This branch takes no coordinate argument, so the explosion is placed at the
					// command source's position.
					SuperExpProcedure.execute(world, x, y, z);

					return 0;
				})).then(Commands.m_82127_("AddStance").then(Commands.m_82129_("xyz", BlockPosArgument.m_118239_()).executes(arguments -> {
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

					// The block position reaches the procedure through the context under xyz; the
					// source coordinates computed above are not passed.
					AddstanceProcedure.execute(world, arguments);

					return 0;
				})))

		);
	}
}
