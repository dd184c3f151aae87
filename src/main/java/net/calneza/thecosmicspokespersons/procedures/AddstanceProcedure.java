/*
 * Reads the block position argument "xyz" from a command and appends it as a Vec3 to the world's
 * Particle_Gravity list. Each coordinate is read through its own anonymous object, so the argument
 * is resolved three times. A parse failure prints the stack trace and gives 0 for that coordinate.
 * Any other exception during the add is swallowed.
 */
package net.calneza.thecosmicspokespersons.procedures;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.coordinates.BlockPosArgument;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class AddstanceProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		try {
			// Block coordinates are whole numbers widened to double, so 12, 64, -3 becomes (12.0,
			// 64.0, -3.0).
			TheCosmicSpokespersonsModVariables.MapVariables.get(world).Particle_Gravity.add(new Vec3(new Object() {
				public double getX() {
					try {
						return BlockPosArgument.m_118242_(arguments, "xyz").m_123341_();
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return 0;
				}
			}.getX(), new Object() {
				public double getY() {
					try {
						return BlockPosArgument.m_118242_(arguments, "xyz").m_123342_();
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return 0;
				}
			}.getY(), new Object() {
				public double getZ() {
					try {
						return BlockPosArgument.m_118242_(arguments, "xyz").m_123343_();
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return 0;
				}
			}.getZ()));
		} catch (Exception e) {
		}
	}
}
