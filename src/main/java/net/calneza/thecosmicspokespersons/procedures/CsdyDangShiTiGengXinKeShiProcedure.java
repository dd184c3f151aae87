/*
 * Runs an area strike around the caster. It spawns a dust burst and a single shield particle, then
 * damages every other entity in the search box for 1024, nearest first. Each hit also plays a
 * swing sound and spawns particles at the target's mid-height. Finally, a ring of fire particles
 * is traced on the ground at radius 6.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

public class CsdyDangShiTiGengXinKeShiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double dg = 0;
		double r = 0;
		double t = 0;
		dg = 0;
		// r is the ring radius and t the number of ring particles; dg starts at 0 degrees.
		r = 6;
		t = 180;
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.OUTER_UNIVERSE_DUST.get(), x, (y + 0.7), z, 100, 2, 2, 2, 0.1);
		if (world instanceof ServerLevel _level)
			_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.SHIELDD.get(), x, (y + 0.7), z, 1, 0, 0, 0, 0);
		final Vec3 _center = new Vec3(x, y, z);
		// Searches the point box at the center grown through m_82400_(6), with no filter. Results
		// are ordered by ascending m_20238_ distance to that center.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(6), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
				.toList();
		for (Entity entityiterator : _entfound) {
			// Only the caster is excluded, by reference, so any other entity in the box is hit,
			// whatever its kind.
			if ((entity) != (entityiterator)) {
				entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_)), 1024);
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// The sound sits at the caster's block position, not the target's, and
						// plays once per entity hit with a pitch in [0.5, 1.5).
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:swing")), SoundSource.NEUTRAL, 1, (float) (0.5 + Math.random()));
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:swing")), SoundSource.NEUTRAL, (1), (float) (0.5 + Math.random()),
								false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123766_, (entityiterator.m_20185_()), (entityiterator.m_20186_() + entityiterator.m_20206_() * 0.5), (entityiterator.m_20189_()), 5, 0.5, 0.5, 0.5, 0);
			}
		}
		// Places 180 particles evenly on a 6-block ring; dg is advanced in degrees.
		for (int index0 = 0; index0 < (int) (t); index0++) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.FIRE_2.get(), x + Math.cos(Math.toRadians(dg)) * r, y + 0.01, z + Math.sin(Math.toRadians(dg)) * r, 1, 0, 0, 0, 0);
			// Step is 360 / 180 = 2 degrees, so the last particle lands at 358 and 0 is not drawn
			// twice.
			dg = dg + 360 / t;
		}
	}
}
