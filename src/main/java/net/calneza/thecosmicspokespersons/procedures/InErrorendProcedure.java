/*
 * Clears the entity's screentext player variable to an empty string and syncs it, undoing the
 * "error" text from InErrorTickProcedure. Entities without the capability are unaffected.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class InErrorendProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			String _setval = "";
			entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.screentext = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
