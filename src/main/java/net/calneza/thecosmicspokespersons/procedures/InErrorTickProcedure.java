/*
 * Sets the entity's player-variable screentext to "error" and syncs it; entities without the
 * capability are left untouched. InErrorendProcedure clears the same field.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.entity.Entity;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class InErrorTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			String _setval = "error";
			entity.getCapability(TheCosmicSpokespersonsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.screentext = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
