/*
 * Each call on a column entity removes it once f_19797_ equals 600, adds 0.05 health to the source
 * entity, and emits particles, with one SHIELDD particle 2.25 above (x, y, z).
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

public class NeutronColumntickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		entity.m_146915_(true);
		if (entity.f_19797_ == 600) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
		if (sourceentity != null) {
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21153_((float) ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 0.05));
		}
		entity.m_20095_();
		// The x and z spreads stay within 0.1 either way: the -1 to 1 bound, times a random
		// fraction, times 0.1.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123760_, x, y, z, 5, Mth.m_216271_(RandomSource.m_216327_(), -1, 1) * Math.random() * 0.1, 0.2, Mth.m_216271_(RandomSource.m_216327_(), -1, 1) * Math.random() * 0.1, 1);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.SHIELDD.get(), x, y + 2.25, z, 1, 0, 0, 0, 0);
	}
}
