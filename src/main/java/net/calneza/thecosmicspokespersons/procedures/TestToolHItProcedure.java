/*
 * Handles a hit with the test tool. If sourceentity's m_6144_ check passes, the hit entity is
 * moved onto the attacker's coordinates. Otherwise it is removed on the server, and its f_22276_
 * attribute base and its m_21153_ value are set to negative infinity. A null entity or
 * sourceentity ends the call before anything changes.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TestToolHItProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (sourceentity.m_6144_()) {
			{
				Entity _ent = entity;
				// While the attacker holds shift (sneaks), the hit entity is pulled to the
				// attacker's position instead of being removed.
				_ent.m_6021_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_());
				// A ServerPlayer also gets the same coordinates sent through its f_8906_
				// connection, keeping its own m_146908_ and m_146909_ values.
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_(sourceentity.m_20185_(), sourceentity.m_20186_(), sourceentity.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
			}
		} else {
			// Only the removal depends on m_5776_ being false; the two negative-infinity writes
			// below run on either side.
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Double.NEGATIVE_INFINITY);
			if (entity instanceof LivingEntity _livEnt) {
				_livEnt.m_21153_(Float.NEGATIVE_INFINITY);
			}
		}
	}
}
