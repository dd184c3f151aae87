/*
 * Sweeps a line of ten points through (x, y, z) for a sword projectile and strikes whatever it
 * meets there. The points lie one block apart, for n = -5 through 4, along the heading m_146908_()
 * + 90 degrees. At each point SNAKESPRINT particles are sent and a small box around it is
 * searched. Any entity found other than the owner (entity) and the projectile takes out_universe
 * damage credited to the owner, and a lightning bolt carrying one of three RainbowLightning names
 * is spawned. m_146870_ is called on the projectile once f_19797_ reaches 100, or when a hit lands
 * near the middle of the line.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class SwordSTIckProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity immediatesourceentity) {
		// Both entities are required: the owner is excluded from hits and credited with the
		// damage, and the projectile is excluded from hits and checked for its age.
		if (entity == null || immediatesourceentity == null)
			return;
		double dire = 0;
		double n = 0;
		double nnn = 0;
		immediatesourceentity.m_20242_(true);
		if (immediatesourceentity.f_19797_ >= 100) {
			if (!immediatesourceentity.m_9236_().m_5776_())
				immediatesourceentity.m_146870_();
		}
		n = (-5);
		nnn = 0;
		// dire is in degrees, and each point is offset by sin and cos of dire in radians times n.
		// For dire = 90 the points run from x - 5 to x + 4 with z unchanged.
		dire = immediatesourceentity.m_146908_() + 90;
		for (int index0 = 0; index0 < 10; index0++) {
			if (world instanceof ServerLevel _level)
				_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.SNAKESPRINT.get(), x + (Math.sin(dire / 180 * Math.PI) * n), y,
						z + (Math.cos(dire / 180 * Math.PI) * n), 2, 0, 0, 0, 0.1);
			{
				final Vec3 _center = new Vec3(x + (Math.sin(dire / 180 * Math.PI) * n) - immediatesourceentity.m_20154_().f_82479_ * nnn, y - immediatesourceentity.m_20154_().f_82480_ * nnn,
						z + (Math.cos(dire / 180 * Math.PI) * n) - immediatesourceentity.m_20154_().f_82481_ * nnn);
				// Every entity found at every point gets its own damage call and bolt, so an
				// entity found at several points is struck several times.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					if (entityiterator != entity && entityiterator != immediatesourceentity) {
						// Only hits at the three middle points, n = -1, 0 and 1, call m_146870_ on
						// the projectile. The loop keeps running afterward, so later points still
						// deal damage.
						if (Math.abs(n) <= 1 && !immediatesourceentity.m_9236_().m_5776_()) {
							immediatesourceentity.m_146870_();
						}
						// Damage is 50 only when the world's hardmode flag is set and the owner is
						// not a ServerPlayer. Otherwise it is 5, so a player owner always deals 5.
						if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode && !(entity instanceof ServerPlayer)) {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("the_cosmic_spokespersons:out_universe"))), entity),
									50);
						} else {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("the_cosmic_spokespersons:out_universe"))), entity),
									5);
						}
						// Colour odds: the first roll picks 0 127 255 half the time. Otherwise a
						// fresh second roll splits the rest, so 255 0 255 and 255 0 0 each come up
						// a quarter of the time. Every bolt is placed at the block of (x, y, z),
						// not at the hit entity.
						if (0.5 <= Math.random()) {
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
								entityToSpawn.m_20874_(true);
								entityToSpawn.m_6593_(Component.m_237113_("RainbowLightning 0 127 255"));
								_level.m_7967_(entityToSpawn);
							}
						} else if (0.5 <= Math.random()) {
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
								entityToSpawn.m_20874_(true);
								entityToSpawn.m_6593_(Component.m_237113_("RainbowLightning 255 0 255"));
								_level.m_7967_(entityToSpawn);
							}
						} else {
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
								entityToSpawn.m_20874_(true);
								entityToSpawn.m_6593_(Component.m_237113_("RainbowLightning 255 0 0"));
								_level.m_7967_(entityToSpawn);
							}
						}
					}
				}
			}
			// n advances after each point, so the ten passes cover -5 through 4.
			n = n + 1;
		}
		nnn = nnn + 0;
	}
}
