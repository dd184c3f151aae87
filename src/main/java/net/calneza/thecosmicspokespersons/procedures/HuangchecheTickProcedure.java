/*
 * Each call emits three particle bursts around the entity and sets off one explosion for every
 * other entity found near the point. When the entity has an m_5448_ target, it turns to face it.
 * It also adds a MobEffects.f_19596_ effect when m_5776_ is false.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

public class HuangchecheTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both dust bursts centre on the point shifted 0.5 down and by minus twice the x and z
		// parts of the entity's m_20154_ vector. The flash uses the exact point with zero for its
		// remaining numbers.
		if (world instanceof ServerLevel _level)
			_level.m_8767_(ParticleTypes.f_123762_, x - entity.m_20154_().f_82479_ * 2, y - 0.5, z - entity.m_20154_().f_82481_ * 2, 5, 1, 1, 1, 0.1);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.OUTER_UNIVERSE_DUST.get(), x - entity.m_20154_().f_82479_ * 2, y - 0.5,
					z - entity.m_20154_().f_82481_ * 2, 10, 1, 1, 1, 0.1);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.HUANGCHECHEFLASH.get(), x, y, z, 1, 0, 0, 0, 0);
		Vec3 _center = new Vec3(x, y, z);
		// The box is the point grown by m_82400_(2.0). The list is built and sorted by m_20238_
		// against the centre before any explosion runs, so explosions cannot change which entities
		// are visited.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2.0), e -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (Entity entityiterator : _entfound) {
			// The entity itself is skipped. With three other entities in the box,
			// SuperExpProcedure and the explosion (argument 5, ExplosionInteraction.NONE) each run
			// three times at the same point.
			if (entity != entityiterator) {
				SuperExpProcedure.execute(world, x, y, z);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_254849_(null, x, y, z, 5, Level.ExplosionInteraction.NONE);
					}
				}
			}
		}
		// The cast to PathfinderMob requires that any entity with a target is one.
		if ((entity instanceof Mob _mobEnt0 ? _mobEnt0.m_5448_() : null) != null) {
			((PathfinderMob) entity).m_21563_().m_24960_(entity instanceof Mob _mobEnt ? _mobEnt.m_5448_() : null, 100, 100);
			LookControl lookcontrol = ((PathfinderMob) entity).m_21563_();
			double deltaX = lookcontrol.m_24969_() - entity.m_20185_();
			double deltaY = lookcontrol.m_24970_() - entity.m_20188_();
			double deltaZ = lookcontrol.m_24971_() - entity.m_20189_();
			double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
			// The m_14136_ result is converted from radians to degrees and shifted by -90: a
			// result of π/2 gives 90, then a yaw of 0. Both angles pass through m_14177_ before
			// being set, and the next two calls copy the yaw.
			float yRot = (float) (Mth.m_14136_(deltaZ, deltaX) * (180.0 / Math.PI)) - 90.0F;
			entity.m_146922_(Mth.m_14177_(yRot));
			float xRot = (float) (-(Mth.m_14136_(deltaY, horizontalDistance) * (180.0 / Math.PI)));
			entity.m_146926_(Mth.m_14177_(xRot));
			entity.m_5616_(entity.m_146908_());
			entity.m_5618_(entity.m_146908_());
		}
		// The effect has duration 1024 and amplifier 1, with both flags false; every call adds it
		// again.
		if (entity instanceof LivingEntity _entity)
			if (!_entity.m_9236_().m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1024, 1, false, false));
	}
}
