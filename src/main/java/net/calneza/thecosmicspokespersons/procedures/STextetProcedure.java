/*
 * Command handler that stores the "text" argument as the screentext player variable of the entity
 * named by the "entity" argument, then syncs that variable for the same entity.
 */
package net.calneza.thecosmicspokespersons.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class STextetProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments) throws CommandSyntaxException {
		String _setval = StringArgumentType.getString(arguments, "text");
		// If resolving "entity" fails, its error goes back to the command system, which tells the
		// source.
		new Object() {
			public Entity getEntity() throws CommandSyntaxException {
				return EntityArgument.m_91452_(arguments, "entity");
			}
		}.getEntity().getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// This body runs only when the entity carries the player-variables capability. For any
			// other entity the command stores and syncs nothing, and no error is reported.
			capability.screentext = _setval;
			// The entity is resolved a second time for the sync. If that fails, the error is
			// printed and null is passed on.
			capability.syncPlayerVariables(new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.m_91452_(arguments, "entity");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity());
		});
	}
}
