/*
 * For a ServerPlayer, passes m_7902_ a one-element array naming craft_teleport_machine on every
 * call; any other entity, or null, is ignored.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class TheErrorTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _player)
			_player.m_7902_(new ResourceLocation[]{new ResourceLocation("the_cosmic_spokespersons:craft_teleport_machine")});
	}
}
