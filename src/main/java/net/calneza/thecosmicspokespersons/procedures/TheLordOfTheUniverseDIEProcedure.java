/*
 * Runs the death sequence at (x, y, z). It broadcasts a translated line, clears and syncs the
 * world flag TheLordOfUniverseSpawn, plays the reverse sound, and straight away pushes every other
 * entity in a box reaching 125 each way outward. Two queued tasks follow, with delays 15 and 100.
 * The first runs SuperExpProcedure at the death point. The second rewards each player in
 * outer_universe, relocates them and shows the Thank screen, then clears the flag again. Both
 * lambdas capture world and the death coordinates, not live positions.
 */
package net.calneza.thecosmicspokespersons.procedures;

import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.TheCosmicSpokespersonsMod;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;
import net.calneza.thecosmicspokespersons.world.inventory.ThankMenu;

public class TheLordOfTheUniverseDIEProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		Vec3 p = Vec3.f_82478_;
		Vec3 push = Vec3.f_82478_;
		Vec3 en = Vec3.f_82478_;
		// The broadcast needs a server; the translation key is turned into a string here with
		// getString and sent as literal text, so every player gets the same text.
		if (!world.m_5776_()) {
			if (world.m_7654_() != null)
				world.m_7654_().m_6846_().m_240416_(Component.m_237113_(Component.m_237115_("the_cosmic_spokespersons_TLOTU_speak").getString()), false);
		}
		TheCosmicSpokespersonsModVariables.WorldVariables.get(world).TheLordOfUniverseSpawn = false;
		TheCosmicSpokespersonsModVariables.WorldVariables.get(world).syncData(world);
		// Both branches use the NEUTRAL category with volume 50 and pitch 1: the server-side call
		// passes a null player, and the client-side call plays locally.
		if (world instanceof Level _level) {
			if (!_level.m_5776_())
				_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")), SoundSource.NEUTRAL, 50,
						1);
			else
				_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:reverse")), SoundSource.NEUTRAL, 50, 1, false);
		}
		TheCosmicSpokespersonsMod.queueServerWork(15, () -> {
			SuperExpProcedure.execute(world, x, y, z);
		});
		// later: reward players in the outer universe, bring them home and show the thank-you screen
		TheCosmicSpokespersonsMod.queueServerWork(100, () -> {
			{
				// Looping over a new ArrayList copy of world.m_6907_() keeps the walked list
				// unchanged while players are moved between levels inside the loop.
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					// Only entities whose current level key equals the outer_universe key are
					// handled; all others stay where they are.
					if ((entityiterator.m_9236_().m_46472_() == ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_cosmic_spokespersons:outer_universe")))) {
						if (entityiterator instanceof ServerPlayer _player) {
							Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("the_cosmic_spokespersons:tlouff"));
							AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
							// Unless m_8193_ already holds, each criterion name from m_8219_ is
							// passed to m_135988_ for the tlouff advancement.
							if (!_ap.m_8193_())
								for (String criteria : _ap.m_8219_())
									_player.m_8960_().m_135988_(_adv, criteria);
						}
						if (entityiterator instanceof ServerPlayer _player) {
							if (!_player.m_9236_().m_5776_()) {
								ResourceKey<Level> destinationType = Level.f_46428_;
								if (_player.m_9236_().m_46472_() == destinationType)
									return;
								// If the server has the Level.f_46428_ level, the player is sent
								// there with the same coordinates and rotation. Its abilities and
								// each active effect are then resent over the connection, followed
								// by level event 1032.
								ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
								if (nextLevel != null) {
									_player.f_8906_.m_9829_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
									_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
									_player.f_8906_.m_9829_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
									for (MobEffectInstance _effectinstance : _player.m_21220_())
										_player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(_player.m_19879_(), _effectinstance));
									_player.f_8906_.m_9829_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
								}
							}
						}
						{
							Entity _ent = entityiterator;
							// After a level change, m_9236_ is the new level, so the respawn check
							// compares m_8963_ with that level's key. If they differ, or m_8961_
							// is null, that level's m_6106_ spawn coordinates are used.
							_ent.m_6021_((entityiterator instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123341_() : _plr.m_9236_().m_6106_().m_6789_()))
									: 0),
									(entityiterator instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123342_() : _plr.m_9236_().m_6106_().m_6527_()))
											: 0),
									(entityiterator instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123343_() : _plr.m_9236_().m_6106_().m_6526_()))
											: 0));
							if (_ent instanceof ServerPlayer _serverPlayer)
								_serverPlayer.f_8906_.m_9774_((entityiterator instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123341_() : _plr.m_9236_().m_6106_().m_6789_()))
										: 0),
										(entityiterator instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123342_() : _plr.m_9236_().m_6106_().m_6527_()))
												: 0),
										(entityiterator instanceof ServerPlayer _plr ? (_plr.m_9236_().m_5776_() ? 0 : (_plr.m_8963_().equals(_plr.m_9236_().m_46472_()) && _plr.m_8961_() != null ? _plr.m_8961_().m_123343_() : _plr.m_9236_().m_6106_().m_6526_()))
												: 0),
										_ent.m_146908_(), _ent.m_146909_());
						}
						if (entityiterator instanceof ServerPlayer _player) {
							// pos is the player's block position after the moves above. It goes
							// into the buffer given to ThankMenu and is also passed to openScreen
							// for the client's copy of the menu.
							BlockPos pos = BlockPos.m_274561_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_());
							NetworkHooks.openScreen(_player, new MenuProvider() {
								@Override
								public Component m_5446_() {
									return Component.m_237113_("Thank");
								}

								@Override
								public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
									return new ThankMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(pos));
								}
							}, pos);
						}
					}
				}
			}
			// The flag is cleared again once the loop over players has finished.
			TheCosmicSpokespersonsModVariables.WorldVariables.get(world).TheLordOfUniverseSpawn = false;
			TheCosmicSpokespersonsModVariables.WorldVariables.get(world).syncData(world);
		});
		// push every nearby entity away from the dying entity
		{
			// The box is the single point (x, y, z) grown by 125 each way, a 250-wide cube.
			// Sorting by m_20238_ puts the nearest first, though each push depends only on the two
			// positions involved.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(new Vec3(x, y, z), new Vec3(x, y, z)).m_82400_(125), e -> true).stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(new Vec3(x, y, z)))).toList();
			for (Entity entityiterator : _entfound) {
				// The dying entity is matched by reference and skipped, so its own motion is
				// untouched.
				if (!(entity == entityiterator)) {
					en = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
					p = new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_());
					// Coinciding positions give distance 0, which would divide by zero below, so a
					// random vector with each component in [0, 1) is used instead.
					if (en.m_82554_(p) == 0) {
						push = new Vec3(Math.random(), Math.random(), Math.random());
					} else {
						// The push is the unit vector from en toward p, scaled by 10. For example,
						// en at (0,0,0) and p at (3,4,0) give a difference of (-3,-4,0) and a
						// distance of 5. Dividing gives (-0.6,-0.8,0), negating gives (0.6,0.8,0),
						// and scaling gives (6,8,0). Every entity not on en therefore gets length
						// 10, whatever its distance.
						push = new Vec3(0, 0, 0).m_82546_(new BiFunction<Vec3, Vec3, Vec3>() {
							@Override
							public Vec3 apply(Vec3 left, Vec3 right) {
								return new Vec3(left.m_7096_() / right.m_7096_(), left.m_7098_() / right.m_7098_(), left.m_7094_() / right.m_7094_());
							}
						}.apply(en.m_82546_(p), new Vec3(en.m_82554_(p), en.m_82554_(p), en.m_82554_(p)))).m_82559_(new Vec3(10, 10, 10));
					}
					entityiterator.m_20256_(new Vec3(push.m_7096_(), push.m_7098_(), push.m_7094_()));
				}
			}
		}
	}
}
