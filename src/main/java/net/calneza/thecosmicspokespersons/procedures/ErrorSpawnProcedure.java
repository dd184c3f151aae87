/*
 * Turns off gravity for a spawning entity, then kills a living one by setting its health to 0
 * depending on dimension and horizontal distance from the world origin. It is always killed inside
 * outer_universe or within 2000 blocks, killed with a 95% chance up to 5000 blocks, and never
 * killed farther out.
 */
package net.calneza.thecosmicspokespersons.procedures;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class ErrorSpawnProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double dis = 0;
		entity.m_20242_(true);
		if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).GocWasKilled) {
			entity.m_20242_(true);
		} else {
			entity.m_20242_(true);
		}
		// Horizontal distance from the world origin
		dis = Math.abs(new Vec3(entity.m_20185_(), 0, entity.m_20189_()).m_82554_(new Vec3(0, 0, 0)));
		if (entity.m_9236_().m_46472_() == ResourceKey
				.m_135785_(Registries.f_256858_, new ResourceLocation("the_cosmic_spokespersons:outer_universe"))
				|| dis <= 2000) {
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_(0);
		} else {
			// The roll of 1 to 20 passes on 1 through 19, so 19 times in 20; for example at x
			// 3000, z 4000 the distance is exactly 5000 and still qualifies.
			if (dis <= 5000 && Mth.m_216271_(RandomSource.m_216327_(), 1, 20) <= 19) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_(0);
			}
		}
	}
}
