/*
 * When called for an entity, clears its fire and sets a LivingEntity counter field to 10.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class ApieceofsnakehurtProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_20095_();
		((LivingEntity) entity).f_20916_ = 10;
	}
}
