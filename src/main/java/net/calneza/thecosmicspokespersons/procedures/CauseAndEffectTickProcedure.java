/*
 * Passes each of two mod resource locations to m_7902_ when the entity is a ServerPlayer. It does
 * nothing for null or for any other entity.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

public class CauseAndEffectTickProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ServerPlayer _player)
			_player.m_7902_(new ResourceLocation[]{new ResourceLocation("the_cosmic_spokespersons:craft_outer_universe_entangled_sword")});
		if (entity instanceof ServerPlayer _player)
			_player.m_7902_(new ResourceLocation[]{new ResourceLocation("the_cosmic_spokespersons:craft_matter")});
	}
}
