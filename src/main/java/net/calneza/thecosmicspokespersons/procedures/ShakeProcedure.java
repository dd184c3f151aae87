/*
 * Gives entities near a position from the command a shake that grows the closer they are. The
 * strength comes from the "shake" argument and the position from "xyz". Entities are collected
 * from the world around that position and ordered by m_20238_ against it. Each one gets shaketime
 * = shake minus half its distance. The value is written through PLAYER_VARIABLES_CAPABILITY and
 * synced at once, so only entities with that capability change. ShaketineProcedure then shrinks
 * the stored shaketime on each player tick until it reaches zero.
 */
package net.calneza.thecosmicspokespersons.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class ShakeProcedure {
	/**
	 * Both arguments are read from the parsed command. The "xyz" reads that build the center
	 * propagate CommandSyntaxException to the caller, so a bad position stops the call before any
	 * entity is looked up.
	 */
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) throws CommandSyntaxException {
		// dis is rewritten for each entity in the loop, so no value carries over from one entity
		// to the next.
		double dis = 0;
		{
			// If the "xyz" argument can't be read, its error goes back to the command system.
			final Vec3 _center = new Vec3(new Object() {
				// The center is built from three separate parses of "xyz", one for each of the x,
				// y and z components.
				public double getX() throws CommandSyntaxException {
					return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
				}
			}.getX(), new Object() {
				public double getY() throws CommandSyntaxException {
					return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
				}
			}.getY(), new Object() {
				public double getZ() throws CommandSyntaxException {
					return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
				}
			}.getZ());
			// The value passed to m_82400_ is (shake * 2) / 2, which equals shake: a shake of 100
			// passes 100. The "shake" argument is read here, before the loop, so if it is missing
			// the call fails before any shaketime is written. Sorting only fixes the visiting
			// order, because each entity's result depends on its own distance alone.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_((DoubleArgumentType.getDouble(arguments, "shake") * 2) / 2), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			// dis is sqrt(dx²+dz²+dy²)/2, half the true 3D
			// distance. For example, dx=3, dz=4, dy=0 gives a distance of 5 and dis=2.5.
			for (Entity entityiterator : _entfound) {
				// half the distance between the entity and the target position
				dis = Math.abs(Math.sqrt(
						Math.abs(Math.sqrt(Math.abs(new Object() {
							// Inside the loop each coordinate read catches CommandSyntaxException,
							// prints it and falls back to 0. A failed read would therefore measure
							// that axis from 0 instead of stopping the loop.
							public double getZ() {
								try {
									return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return 0;
							}
						}.getZ() - entityiterator.m_20189_()) * Math.abs(new Object() {
							public double getZ() {
								try {
									return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return 0;
							}
						}.getZ() - entityiterator.m_20189_()) + Math.abs(new Object() {
							public double getX() {
								try {
									return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return 0;
							}
						}.getX() - entityiterator.m_20185_()) * Math.abs(new Object() {
							public double getX() {
								try {
									return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return 0;
							}
						}.getX() - entityiterator.m_20185_())))
								* Math.abs(Math.sqrt(Math.abs(new Object() {
									public double getZ() {
										try {
											return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return 0;
									}
								}.getZ() - entityiterator.m_20189_()) * Math.abs(new Object() {
									public double getZ() {
										try {
											return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return 0;
									}
								}.getZ() - entityiterator.m_20189_()) + Math.abs(new Object() {
									public double getX() {
										try {
											return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return 0;
									}
								}.getX() - entityiterator.m_20185_()) * Math.abs(new Object() {
									public double getX() {
										try {
											return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return 0;
									}
								}.getX() - entityiterator.m_20185_())))
								+ Math.abs(new Object() {
									public double getY() {
										try {
											return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return 0;
									}
								}.getY() - entityiterator.m_20186_()) * Math.abs(new Object() {
									public double getY() {
										try {
											return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
										} catch (CommandSyntaxException e) {
											e.printStackTrace();
										}
										return 0;
									}
								}.getY() - entityiterator.m_20186_())))
						/ 2;
				if (dis < 0) {
					{
						double _setval = 0;
						// ifPresent turns the write into a no-op for entities without the
						// player-variables capability. syncPlayerVariables runs right after the
						// assignment, so the sync sees the new value.
						entityiterator.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shaketime = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
				} else {
					{
						// Shake falls off linearly with distance. With shake 100, the 3-4-0 offset
						// (dis 2.5) stores 97.5, and an entity 20 blocks away (dis 10) stores 90.
						double _setval = DoubleArgumentType.getDouble(arguments, "shake") - dis;
						entityiterator.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.shaketime = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
				}
			}
		}
	}
}
