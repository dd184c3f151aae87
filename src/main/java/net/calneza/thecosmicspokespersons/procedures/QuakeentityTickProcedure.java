/*
 * Drives a short-lived quake entity from its synced DATA_Tick counter, adding one on each call. On
 * even counts it summons 40 upblock entities on a ring whose radius equals the counter. When the
 * counter reaches 6 it removes the entity on the server side. Rings of radius 2, 4 and 6 therefore
 * appear over six calls.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.QuakeentityEntity;

public class QuakeentityTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double r = 0;
		double theta = 0;
		// Reads the counter, or 0 for any other entity type, and writes back that value plus one,
		// so the first call sees 1.
		if (entity instanceof QuakeentityEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(QuakeentityEntity.DATA_Tick,
					(entity instanceof QuakeentityEntity _datEntI ? _datEntI.m_20088_().m_135370_(QuakeentityEntity.DATA_Tick) : 0) + 1);
		// Every second tick, summon a ring of blocks whose radius grows with the tick count
		if ((entity instanceof QuakeentityEntity _datEntI ? _datEntI.m_20088_().m_135370_(QuakeentityEntity.DATA_Tick) : 0) % 2 == 0) {
			r = (entity instanceof QuakeentityEntity _datEntI ? _datEntI.m_20088_().m_135370_(QuakeentityEntity.DATA_Tick) : 0);
			theta = 0;
			// Math.cos and sin take radians, so stepping theta by 6 turns almost a full circle per
			// step and the 40 points fall at scattered angles; at r 2 and theta 0 the point is x +
			// 2, rounded, plus 0.5.
			for (int index0 = 0; index0 < 40; index0++) {
				if (world instanceof ServerLevel _level) {
					// The summon runs at permission level 4 from a source placed at the ring
					// point, so ~ ~ ~ resolves there.
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_,
									new Vec3(Math.round(x + (r * Math.cos(theta))) + 0.5, y, Math.round(z + (r * Math.sin(theta))) + 0.5), Vec2.f_82462_,
									_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							("summon the_cosmic_spokespersons:upblock ~ ~ ~"));
				}
				theta = theta + 6;
			}
		}
		// The counter only increases, so it equals 6 exactly once; removal is skipped when the
		// level reports client side.
		if ((entity instanceof QuakeentityEntity _datEntI ? _datEntI.m_20088_().m_135370_(QuakeentityEntity.DATA_Tick) : 0) == 6) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
	}
}
