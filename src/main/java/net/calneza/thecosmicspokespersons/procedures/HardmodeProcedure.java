/*
 * Command handler that copies the boolean argument named hardmode into the world map variables and
 * syncs them. GocSpawnProcedure reads the flag each time it runs, so the setting affects Guardians
 * spawned afterwards.
 */
package net.calneza.thecosmicspokespersons.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.level.LevelAccessor;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class HardmodeProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments) {
		TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode = BoolArgumentType.getBool(arguments, "hardmode");
		TheCosmicSpokespersonsModVariables.MapVariables.get(world).syncData(world);
	}
}
