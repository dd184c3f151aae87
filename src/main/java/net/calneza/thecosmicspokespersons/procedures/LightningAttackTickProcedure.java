/*
 * Drives a lightning attack from its DATA_Tick counter, which each call reads and then raises by
 * one at the very end. At 20 it plays a faint sound and spawns one coloured bolt and a smoke
 * burst. From 20 on, every call hits nearby entities, and at 25 it removes the entity. Entities
 * that are not LightningAttackEntity read as 0 and are never advanced, so nothing fires for them.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;
import net.calneza.thecosmicspokespersons.entity.LightningAttackEntity;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class LightningAttackTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Exactly 20, so the strike effects happen once; because the counter rises only at the
		// end, the >= 20 check below sees the same value in this call.
		if ((entity instanceof LightningAttackEntity _datEntI ? _datEntI.m_20088_().m_135370_(LightningAttackEntity.DATA_Tick) : 0) == 20) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:lightningattack")), SoundSource.WEATHER, (float) 0.01, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:lightningattack")), SoundSource.WEATHER, (float) 0.01, 1, false);
				}
			}
			// Visual-only bolt; its custom name selects the colour
			if (0.5 <= Math.random()) {
				// The first test passes half the time; the nested one splits the other half, so
				// the other two colours each come up a quarter of the time.
				if (world instanceof ServerLevel _serverLevel) {
					LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_serverLevel);
					entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
					entityToSpawn.m_20874_(true);
					entityToSpawn.m_6593_(Component.m_237113_("RainbowLightning 0 127 255"));
					_serverLevel.m_7967_(entityToSpawn);
				}
			} else {
				if (0.5 <= Math.random()) {
					if (world instanceof ServerLevel _serverLevel) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_serverLevel);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
						entityToSpawn.m_20874_(true);
						entityToSpawn.m_6593_(Component.m_237113_("RainbowLightning 255 0 255"));
						_serverLevel.m_7967_(entityToSpawn);
					}
				} else {
					if (world instanceof ServerLevel _serverLevel) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_serverLevel);
						entityToSpawn.m_20219_(Vec3.m_82539_(BlockPos.m_274561_(x, y, z)));
						entityToSpawn.m_20874_(true);
						entityToSpawn.m_6593_(Component.m_237113_("RainbowLightning 255 0 0"));
						_serverLevel.m_7967_(entityToSpawn);
					}
				}
			}
			// The command source sits at (x, y, z) with level 4, so ~ ~ ~ resolves there: 50 smoke
			// particles spread 1.5 per axis, forced for all players.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
						"particle the_cosmic_spokespersons:lightning_smoke ~ ~ ~ 1.5 1.5 1.5 0 50 force @a");
		}
		// Holds for every value from 20 up, so entities stay exposed on each call until removal;
		// with one call per counter step that is six hits, at 20 through 25.
		if ((entity instanceof LightningAttackEntity _datEntI ? _datEntI.m_20088_().m_135370_(LightningAttackEntity.DATA_Tick) : 0) >= 20) {
			{
				final Vec3 _center = new Vec3(x, y, z);
				// A point grown 1.5 each way gives a 3-block cube around (x, y, z); the
				// nearest-first order does not change who is hit.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
						.toList();
				for (Entity entityiterator : _entfound) {
					// The attack entity itself is not excluded, only ApieceofsnakeEntity and
					// players with f_35937_ set.
					if (!(entityiterator instanceof ApieceofsnakeEntity) && !(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_)) {
						// Hard mode removes health directly instead of dealing damage
						if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) {
							// Non-living entities are skipped in hard mode but do receive the 10
							// damage otherwise.
							if (entityiterator instanceof LivingEntity _entity)
								_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 20));
						} else {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268450_)), 10);
						}
					}
				}
			}
		}
		if ((entity instanceof LightningAttackEntity _datEntI ? _datEntI.m_20088_().m_135370_(LightningAttackEntity.DATA_Tick) : 0) == 25) {
			if (!entity.m_9236_().m_5776_())
				entity.m_146870_();
		}
		// Raising last means the first call reads 0, so the strike lands on the 21st call.
		if (entity instanceof LightningAttackEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(LightningAttackEntity.DATA_Tick, (entity instanceof LightningAttackEntity _datEntI ? _datEntI.m_20088_().m_135370_(LightningAttackEntity.DATA_Tick) : 0) + 1);
	}
}
