/*
 * Runs one use of the outer-universe sword, doing nothing while the player check on the sword item
 * at the top holds. With the modifier key held it dashes along the look vector with a sound and a
 * shake command. Otherwise it fires a laser of 50 sampled points that take 20 health from entities
 * and draw particles and shake. Players then get the sword item passed with 20 after a dash or 100
 * before a laser.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;

public class OUETickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Distance along the look vector for each point; it stays 0 in the dash branch, so the
		// shake there runs at (x, y + 1.2, z).
		double i = 0;
		if (!(entity instanceof Player _plr
				&& _plr.m_36335_().m_41519_((TheCosmicSpokespersonsModItems.OUTER_UNIVERSE_ENTANGLED_SWORD.get())))) {
			// With the modifier key held: dash forward, otherwise fire the laser
			if (entity.m_6144_()) {
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_,
									new Vec3((x + (entity.m_20154_().f_82479_) * i), (y + (entity.m_20154_().f_82480_) * i + 1.2), (z + (entity.m_20154_().f_82481_) * i)), Vec2.f_82462_, _level, 4, "",
									Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"thecosmicspokespersonsshake ~ ~ ~ 20");
				// Horizontal parts are scaled by 5 and vertical by 1.5, so the dash is mostly
				// flat: a look vector of (0.6, 0.8, 0) becomes (3, 1.2, 0).
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_) * 5, (entity.m_20154_().f_82480_) * 1.5, (entity.m_20154_().f_82481_) * 5));
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_((TheCosmicSpokespersonsModItems.OUTER_UNIVERSE_ENTANGLED_SWORD.get()), 20);
			} else {
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_((TheCosmicSpokespersonsModItems.OUTER_UNIVERSE_ENTANGLED_SWORD.get()), 100);
				// The laser starts one step out and i rises by 2 per loop, so the 50 points sit at
				// i = 1, 3, ..., 99.
				i = 1;
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:explosion")), SoundSource.NEUTRAL, 10,
								(float) (1 + (Math.random() * (Mth.m_216271_(RandomSource.m_216327_(), -1, 1)))));
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:explosion")), SoundSource.NEUTRAL, 10,
								(float) (1 + (Math.random() * (Mth.m_216271_(RandomSource.m_216327_(), -1, 1)))), false);
					}
				}
				for (int index0 = 0; index0 < 50; index0++) {
					{
						final Vec3 _center = new Vec3((x + (entity.m_20154_().f_82479_) * i), (y + (entity.m_20154_().f_82480_) * i + 1.2), (z + (entity.m_20154_().f_82481_) * i));
						// Each box is 1 block wide around its centre, and centres move by twice
						// the look vector per loop, so an entity overlapping several boxes loses
						// 20 for each.
						List<Entity> _entfound = world
								.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							// The user and players with f_35937_ set are never hit.
							if (!(entity == entityiterator)) {
								if (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_)) {
									if (entityiterator instanceof TheLordOfTheUniverseEntity) {
										// TheLordOfTheUniverseEntity only loses health while above
										// 50, so one point takes 51 to 31, but at 50 or below it
										// is left alone.
										if ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 50) {
											if (entityiterator instanceof LivingEntity _entity)
												_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 20));
										}
									} else {
										if (entityiterator instanceof LivingEntity _entity)
											_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 20));
									}
								}
							}
						}
					}
					// Only the visuals depend on this height check; hits still land below -64.
					// With look vector (0, -1, 0) from y = 0, point i = 99 sits at -97.8 and draws
					// nothing.
					if ((y + (entity.m_20154_().f_82480_) * i + 1.2) >= -64) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_()
									.m_230957_(
											new CommandSourceStack(CommandSource.f_80164_,
													new Vec3((x + (entity.m_20154_().f_82479_) * i), (y + (entity.m_20154_().f_82480_) * i + 1.2), (z + (entity.m_20154_().f_82481_) * i)), Vec2.f_82462_, _level, 4, "",
													Component.m_237113_(""), _level.m_7654_(), null)
													.m_81324_(),
											"particle the_cosmic_spokespersons:goc_laser ~ ~ ~ 0 0 0 0 1 force @a");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_,
											new Vec3((x + (entity.m_20154_().f_82479_) * i), (y + (entity.m_20154_().f_82480_) * i + 1.2), (z + (entity.m_20154_().f_82481_) * i)), Vec2.f_82462_, _level, 4, "",
											Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"thecosmicspokespersonsshake ~ ~ ~ 20");
					}
					i = i + 1;
					i = i + 1;
				}
			}
		}
	}
}
