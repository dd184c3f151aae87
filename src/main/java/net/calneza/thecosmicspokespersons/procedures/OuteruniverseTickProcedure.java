/*
 * Runs on every living entity's tick through the Forge event bus and does anything only when that
 * entity is in the the_cosmic_spokespersons:outer_universe dimension. There it wraps the entity
 * vertically, sending it from y 0 or below to 1023 and from 1024 or above to 0. Every entity
 * within 2 blocks gets the same wrap plus two flag changes. For server players it occasionally
 * spawns a spatial fragment and ripple particles nearby. The public execute overload runs the same
 * logic without an event.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

@Mod.EventBusSubscriber
public class OuteruniverseTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(LivingEvent.LivingTickEvent event) {
		// The event's entity supplies both the level and the x, y, z values, so every position
		// below is that entity's position at the start of the call.
		execute(event, event.getEntity().m_9236_(), event.getEntity().m_20185_(), event.getEntity().m_20186_(),
				event.getEntity().m_20189_(), event.getEntity());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The dimension key is rebuilt on each call, and nothing happens in any other dimension.
		if (entity.m_9236_().m_46472_() == ResourceKey.m_135785_(Registries.f_256858_,
				new ResourceLocation("the_cosmic_spokespersons:outer_universe"))) {
			if (world instanceof ServerLevel _level)
				_level.m_8615_(1000);
			// Entities leaving the vertical bounds wrap around to the opposite end
			if (0 >= entity.m_20186_()) {
				{
					Entity _ent = entity;
					// Only y changes while x and z stay as passed in; server players also get the
					// new position through their connection so the client follows.
					_ent.m_6021_(x, 1023, z);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(x, 1023, z, _ent.m_146908_(), _ent.m_146909_());
				}
			}
			// This runs after the lower wrap and reads the updated y, so an entity just moved to
			// 1023 is under 1024 and is not sent back to 0.
			if (entity.m_20186_() >= 1024) {
				{
					Entity _ent = entity;
					_ent.m_6021_(x, 0, z);
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(x, 0, z, _ent.m_146908_(), _ent.m_146909_());
				}
			}
			Vec3 center = new Vec3(x, y, z);
			// The box reaches 2 blocks in every direction and includes the ticking entity itself,
			// which sorts first by squared distance.
			List<Entity> found = world.m_6443_(Entity.class, new AABB(center, center).m_82400_(2), e -> true)
					.stream().sorted(Comparator.comparingDouble(candidate -> candidate.m_20238_(center)))
					.toList();
			for (Entity entityiterator : found) {
				entityiterator.m_20242_(true);
				if (entityiterator instanceof Player _player) {
					_player.m_150110_().f_35935_ = true;
					_player.m_6885_();
				}
				if (0 >= entityiterator.m_20186_()) {
					{
						Entity _ent = entityiterator;
						// Neighbours are moved to the ticking entity's x and z rather than their
						// own, so a wrapped neighbour lands in that entity's column.
						_ent.m_6021_(x, 1023, z);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(x, 1023, z, _ent.m_146908_(), _ent.m_146909_());
					}
				}
				if (entityiterator.m_20186_() >= 1024) {
					{
						Entity _ent = entityiterator;
						_ent.m_6021_(x, 0, z);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_(x, 0, z, _ent.m_146908_(), _ent.m_146909_());
					}
				}
			}
			// The spawn branch runs only when the random value from 0 to 50 equals the upper bound
			// 50.
			if (entity instanceof ServerPlayer && Mth.m_216271_(RandomSource.m_216327_(), 0, 50) == 50) {
				if (world instanceof ServerLevel _level) {
					// Each axis gets its own random offset between -50 and 50, so offsets 10, -3
					// and 40 from (100, 64, 0) give (110, 61, 40); the spawn can return null,
					// hence the check below.
					Entity entityToSpawn = TheCosmicSpokespersonsModEntities.SPATIAL_FRAGMENT.get()
							.m_262496_(_level,
									BlockPos.m_274561_(x + Mth.m_216271_(RandomSource.m_216327_(), -50, 50),
											y + Mth.m_216271_(RandomSource.m_216327_(), -50, 50),
											z + Mth.m_216271_(RandomSource.m_216327_(), -50, 50)),
									MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						// The level's random float is scaled by 360 to give the new entity a
						// random facing angle.
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					}
				}
				// Six particles are sent at the player's position with a spread of 50 on each axis
				// and speed 0.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.ANNIHILATION_RIPPLE.get(),
							x, y, z, 6, 50, 50, 50, 0);
			}
		}
	}
}
