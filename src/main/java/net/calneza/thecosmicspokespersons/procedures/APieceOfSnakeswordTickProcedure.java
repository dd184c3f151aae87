/*
 * Handles use of the snake sword piece unless the user is a player whose cooldown for it is
 * running. While sneaking, the user dashes: a sound plays, a shake command runs at the entity,
 * velocity is set along the look direction and a 100-tick cooldown starts. Otherwise a beam fires:
 * the cooldown starts first, a loud sound plays with random pitch, and 50 points are stepped along
 * the look direction. At each point, nearby living entities lose health, and particle and shake
 * commands run. Commands only run on a server level; sounds play on either side.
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
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModItems;

public class APieceOfSnakeswordTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// distance is the offset along the look vector. It stays 0 in the dash branch, so the
		// command point is 1.2 above the entity; the beam starts it at 1.
		double distance = 0;
		// Non-players always pass this check, so only players can be blocked by the cooldown.
		if (!(entity instanceof Player _plrCldCheck0 && _plrCldCheck0.m_36335_().m_41519_(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD.get()))) {
			// The holder's own shift key (sneaking) chooses the branch, on either side.
			if (entity.m_6144_()) {
				if (world instanceof Level _level) {
					// On the server the sound is sent with no excluded player, so everyone nearby
					// hears it; on the client it only plays locally.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Runs the shake command at permission level 4 with output suppressed, at the
				// point 1.2 above the entity, with 20 as its last argument.
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_,
									new Vec3(x + entity.m_20154_().f_82479_ * (distance), y + entity.m_20154_().f_82480_ * (distance) + 1.2, z + entity.m_20154_().f_82481_ * (distance)),
									Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
							"thecosmicspokespersonsshake ~ ~ ~ 20");
				// Motion is replaced, not added to: a look vector of (0.6, 0, 0.8) gives a
				// velocity of (1.8, 0, 2.4).
				entity.m_20256_(new Vec3((entity.m_20154_().f_82479_ * 3), (entity.m_20154_().f_82480_ * 1), (entity.m_20154_().f_82481_ * 3)));
				// 100 ticks is five seconds at 20 ticks per second.
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD.get(), 100);
			} else {
				if (entity instanceof Player _player)
					_player.m_36335_().m_41524_(TheCosmicSpokespersonsModItems.A_PIECE_OF_SNAKESWORD.get(), 100);
				distance = 1;
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						// Pitch is 1 plus a random number in [0, 1) times -1, 0 or 1, so it falls
						// between 0 and 2. For example, -1 and 0.3 give 0.7.
						_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamstart")), SoundSource.NEUTRAL, 10,
								(float) (1 + (Math.random() * Mth.m_216271_(RandomSource.m_216327_(), -1, 1))));
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamstart")), SoundSource.NEUTRAL, 10,
								(float) (1 + (Math.random() * Mth.m_216271_(RandomSource.m_216327_(), -1, 1))), false);
					}
				}
				// With the step of 2, the 50 points sit at distances 1 to 99 along the look
				// vector.
				for (int index0 = 0; index0 < 50; index0++) {
					{
						Vec3 _center = new Vec3(x + entity.m_20154_().f_82479_ * (distance), y + entity.m_20154_().f_82480_ * (distance) + 1.2, z + entity.m_20154_().f_82481_ * (distance));
						// The search box is a one-block cube around the point. The user and
						// players in instant-build mode are skipped. Every other living entity has
						// its health set 10 lower without a damage event. An entity overlapping
						// two points loses 20.
						List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center)))
								.toList();
						for (Entity entityiterator : _entfound) {
							if ((entity != entityiterator) && (!((entityiterator instanceof Player _plr) && _plr.m_150110_().f_35937_))) {
								if (entityiterator instanceof LivingEntity _entity)
									_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 10));
							}
						}
					}
					// Particles and shake only run for points at or above y = -64; the health loss
					// above runs for every point.
					if (y + entity.m_20154_().f_82480_ * (distance) + 1.2 >= -64) {
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x + entity.m_20154_().f_82479_ * (distance), y + entity.m_20154_().f_82480_ * (distance) + 1.2, z + entity.m_20154_().f_82481_ * (distance)),
									Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"particle the_cosmic_spokespersons:laser ~ ~ ~ 0 0 0 0 1 force @a");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x + entity.m_20154_().f_82479_ * (distance), y + entity.m_20154_().f_82480_ * (distance) + 1.2, z + entity.m_20154_().f_82481_ * (distance)),
									Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"thecosmicspokespersonsshake ~ ~ ~ 10");
					}
					// distance rises by 2 per iteration, so samples fall at 1, 3, 5 and so on.
					distance = distance + 1;
					distance = distance + 1;
				}
			}
		}
	}
}
