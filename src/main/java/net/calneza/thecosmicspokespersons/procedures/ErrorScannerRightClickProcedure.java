/*
 * Handles a scanner use at a point: every ErrorEntity within 1.5 blocks of it, nearest first,
 * bursts into particles, drops a THE_ERROR item, triggers two sounds and is removed on the server.
 * Afterwards, if the user is sneaking, the off-hand item picks a reward. A snake sword piece
 * grants two advancements and a cause-and-effect item grants one. Either is followed by an
 * action-bar message, a spark particle command and the same two sounds. The reward runs whether or
 * not any ErrorEntity was found.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.entity.ErrorEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;

public class ErrorScannerRightClickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 _center = new Vec3(x, y, z);
		// The box is the point grown by 1.5 in every direction, a 3 by 3 by 3 cube, and the
		// predicate accepts every entity, so the user may be in the list but only ErrorEntity
		// instances are acted on. Sorting by squared distance puts the nearest first, and toList
		// makes a snapshot, so discarding entities inside the loop does not disturb the iteration.
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.5), x1 -> true).stream()
				.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (Entity entityiterator : _entfound) {
			if (entityiterator instanceof ErrorEntity) {
				// One call sends 100 particles at the entity with zero spread and speed 0.1.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.TRAILTEST.get(), entityiterator.m_20185_(),
							entityiterator.m_20186_(), entityiterator.m_20189_(), 100, 0, 0, 0, 0.1);
				if (world instanceof ServerLevel _level) {
					ItemEntity entityToSpawn = new ItemEntity(_level, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
							new ItemStack((TheCosmicSpokespersonsModItems.THE_ERROR.get())));
					entityToSpawn.m_32010_(0);
					_level.m_7967_(entityToSpawn);
				}
				// Both sounds play at the scanned point, not at the entity, and they play once for
				// each ErrorEntity found; the server path reaches nearby players and the client
				// path plays only locally.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")), SoundSource.NEUTRAL, 1,
								(float) 0.01);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")),
								SoundSource.NEUTRAL, 1, (float) 0.01, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")),
								SoundSource.NEUTRAL, 1, (float) 0.01);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")),
								SoundSource.NEUTRAL, 1, (float) 0.01, false);
					}
				}
				// Removal is gated on the entity's own level being server side and comes after the
				// item has been dropped from its position.
				if (!entityiterator.m_9236_().m_5776_())
					entityiterator.m_146870_();
			}
		}
		// The user's own shift key (sneaking) chooses this branch, on either side.
		if (entity.m_6144_()) {
			// A non-living user falls back to the empty stack, whose item matches neither reward
			// item, so nothing below happens for it.
			if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD
					.get()) {
				if (entity instanceof ServerPlayer _player) {
					// Awarding every remaining criterion completes the advancement; the done check
					// skips players who already have it, so repeated scans grant nothing new. The
					// next block repeats this pattern for a second advancement.
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("the_cosmic_spokespersons:stardust_empire"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("the_cosmic_spokespersons:apo_snake"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				// The true flag shows the text in the action bar rather than in chat; the
				// translation key is resolved to a string on the server and then sent as literal
				// text.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							(Component.m_237115_("item.the_cosmic_spockspersons.scanner.finish").getString())), (true));
				// Runs at permission level 4 with its output suppressed, from the user's position:
				// 10 spark particles 1.2 blocks up, spread 0.1 on each axis, speed 0.1, and force
				// makes them render for players far away.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_()
							.m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle the_cosmic_spokespersons:spark ~ ~1.2 ~ 0.1 0.1 0.1 0.1 10 force"));
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")), SoundSource.NEUTRAL, 1,
								(float) 0.01);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")),
								SoundSource.NEUTRAL, 1, (float) 0.01, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")),
								SoundSource.NEUTRAL, 1, (float) 0.01);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")),
								SoundSource.NEUTRAL, 1, (float) 0.01, false);
					}
				}
			} else if (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41720_() == TheCosmicSpokespersonsModItems.CAUSE_AND_EFFECT
					.get()) {
				// Same reward sequence as the snake sword branch, but with a single advancement.
				if (entity instanceof ServerPlayer _player) {
					Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("the_cosmic_spokespersons:go_ca"));
					AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
					if (!_ap.m_8193_()) {
						for (String criteria : _ap.m_8219_())
							_player.m_8960_().m_135988_(_adv, criteria);
					}
				}
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_(
							(Component.m_237115_("item.the_cosmic_spockspersons.scanner.finish").getString())), (true));
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_()
							.m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
											Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									("particle the_cosmic_spokespersons:spark ~ ~1.2 ~ 0.1 0.1 0.1 0.1 10 force"));
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")), SoundSource.NEUTRAL, 1,
								(float) 0.01);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")),
								SoundSource.NEUTRAL, 1, (float) 0.01, false);
					}
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")),
								SoundSource.NEUTRAL, 1, (float) 0.01);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")),
								SoundSource.NEUTRAL, 1, (float) 0.01, false);
					}
				}
			}
		}
	}
}
