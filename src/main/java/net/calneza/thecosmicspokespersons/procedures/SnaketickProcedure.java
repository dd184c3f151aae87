/*
 * Runs one update of an ApieceofsnakeEntity boss. It adjusts and caps its m_21223_ value, turns it
 * toward the entity returned by m_5448_, and drives a small attack state machine kept in the
 * entity's synched data. DATA_AttackTime counts down by one per call. When it reaches zero or
 * below while m_5448_ is non-null, DATA_random picks one of five attacks; that attack's length
 * goes into DATA_AttackTime and its name into DATA_AttackType and DATA_layertype. Each later call
 * runs only the branch named by DATA_AttackType, firing effects at fixed DATA_AttackTime values.
 * The world map variables hardmode and BossSpeak pick stronger numbers and optional chat lines,
 * and losing m_5448_ resets the attack to "nothing".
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
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.calneza.thecosmicspokespersons.TheCosmicSpokespersonsMod;
import net.calneza.thecosmicspokespersons.entity.ApieceofsnakeEntity;
import net.calneza.thecosmicspokespersons.entity.SwordSEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModParticleTypes;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

/**
 * Holds only the static execute entry point and keeps no state, so all progress between calls
 * lives in the entity's synched data fields and the world map variables.
 */
public class SnaketickProcedure {

	/**
	 * x, y and z serve as the centre of every sound, explosion, block scan, area search and
	 * command source in this method, while the entity's own coordinates are read separately; a
	 * null entity returns before anything is read or written.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, final Entity entity) {
		if (entity == null)
			return;
		{
			// xx and yy hold the X and Z of each lightning spawn point (yy is a Z value, not a
			// height), and i is the scan height or beam step shared by the jump and laser
			// branches.
			double xx = 0;
			double yy = 0;
			double i = 0;
			// Non-living entities read -1 here and skip the increase; hard mode adds 0.25 per call
			// and normal mode 0.0125, so hard mode is twenty times faster.
			if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0) {
				if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode == true) {
					{
						if (entity instanceof LivingEntity _entity)
							_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 0.25));
					}
				} else {
					{
						if (entity instanceof LivingEntity _entity)
							_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 0.0125));
					}
				}
			}
			{
				// Ticks the attack timer down once per call; an entity that is not an
				// ApieceofsnakeEntity reads 0 and has nothing written, so the rest of the state
				// machine stays inert for it.
				final int _value = (entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0) - 1;
				if (entity instanceof ApieceofsnakeEntity _mobEnt)
					_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackTime, _value);
			}
			{
				// Rolled on every call, not only on reselection, so the branch choice below always
				// uses this call's roll; the branches cover 0 through 6, with sprint and swing
				// each taking two of the seven values.
				final int _value = Mth.m_216271_(RandomSource.m_216327_(), 0, 6);
				if (entity instanceof ApieceofsnakeEntity _mobEnt)
					_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_random, _value);
			}
			// Caps the loss per call at a tenth of m_21233_, measured from the value saved last
			// call; for example, with m_21233_ 1000, a saved 800 and a current 600, the drop of
			// 200 exceeds 100, so the value is set to 700. Because the increase above runs first,
			// it counts toward the comparison.
			if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_lasthealth) : 0))
					- (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1)
							/ 10) {
				{
					if (entity instanceof LivingEntity _entity)
						_entity.m_21153_(
								((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_lasthealth) : 0))
										- ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1) / 10));
				}
			}
			{
				// Stored as an int, so a value such as 699.7 is saved as 699 and the next call's
				// cap is measured from 699.
				final int _value = (int) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1);
				if (entity instanceof ApieceofsnakeEntity _mobEnt)
					_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_lasthealth, _value);
			}
			// Turns the look control toward the m_5448_ entity with both turn limits at 100, then
			// copies the resulting look point onto the body angles below.
			if (((entity instanceof Mob _ent ? _ent.m_5448_() : null) != null)) {
				{
					LookControl _lookcontrol = ((PathfinderMob) entity).m_21563_();
					_lookcontrol.m_24960_((entity instanceof Mob _ent ? _ent.m_5448_() : null), 100, 100);
				}
				{
					// Yaw is the m_14136_ of (dz, dx) converted from radians to degrees by 180/PI,
					// minus 90, then wrapped by m_14177_; pitch is the negated angle of the height
					// difference over the horizontal distance to the look point.
					Entity _ent = entity;
					LookControl _lookControl = ((PathfinderMob) entity).m_21563_();
					double _dx = _lookControl.m_24969_() - _ent.m_20185_();
					double _dz = _lookControl.m_24971_() - _ent.m_20189_();
					float pitch = (float) (-(Mth.m_14136_(_lookControl.m_24970_() - _ent.m_20188_(), Math.sqrt(_dx * _dx + _dz * _dz)) * (180 / Math.PI)));
					_ent.m_146922_(Mth.m_14177_((float) (Mth.m_14136_(_dz, _dx) * (180 / Math.PI)) - 90f));
					_ent.m_146926_(Mth.m_14177_(pitch));
					// Both m_5618_ and m_5616_ receive the same yaw so every facing angle of the
					// entity agrees with the one just set.
					_ent.m_5618_(_ent.m_146908_());
					_ent.m_5616_(_ent.m_146908_());
				}
			}
			// Without a m_5448_ entity the attack type becomes "nothing", so none of the later
			// branches runs; those branches read m_5448_ directly and rely on this reset happening
			// earlier in the same call.
			if (((entity instanceof Mob _ent ? _ent.m_5448_() : null) == null)) {
				// DATA_music is cleared right after the stop command, so the command runs once per
				// loss of m_5448_ rather than on every call.
				if ((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_music) : false) == true) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("stopsound @a music"));
				}
				entity.m_20242_(false);
				{
					final String _value = "nothing";
					if (entity instanceof ApieceofsnakeEntity _mobEnt)
						_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
				}
				{
					final boolean _value = false;
					if (entity instanceof ApieceofsnakeEntity _mobEnt)
						_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_music, _value);
				}
			}
			// Reselection happens only once the timer has reached zero or below; the new length is
			// written on the same call, and the matching branch further down also runs on that
			// call with the full value.
			if (((entity instanceof Mob _ent ? _ent.m_5448_() : null) != null)) {
				if (0 >= (entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) {
					// Lengths per roll: 0 lightning 85, 1 jumptoplayer 70, 2 or 3 sprint 40, 4
					// laser 100, 5 or 6 swing 30.
					if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_random) : 0)) == 0) {
						{
							final int _value = 85;
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackTime, _value);
						}
						{
							final String _value = "lightning";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
						}
						{
							final String _value = "lightning";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_layertype, _value);
						}
					} else if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_random) : 0)) == 1) {
						{
							final int _value = 70;
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackTime, _value);
						}
						{
							final String _value = "jumptoplayer";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
						}
						{
							final String _value = "jumptoplayer";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_layertype, _value);
						}
					} else if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_random) : 0)) == 2
							|| ((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_random) : 0)) == 3) {
						{
							final int _value = 40;
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackTime, _value);
						}
						{
							final String _value = "sprint";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
						}
						{
							final String _value = "sprint";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_layertype, _value);
						}
					} else if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_random) : 0)) == 4) {
						{
							final int _value = 100;
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackTime, _value);
						}
						{
							final String _value = "laser";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
						}
						{
							final String _value = "laser";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_layertype, _value);
						}
					} else if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_random) : 0)) == 5
							|| ((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_random) : 0)) == 6) {
						// Swing is the only attack that starts an entity animation at selection
						// time; the others only set the data fields.
						if (entity instanceof ApieceofsnakeEntity) {
							((ApieceofsnakeEntity) entity).setAnimation("swing");
						}
						{
							final int _value = 30;
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackTime, _value);
						}
						{
							final String _value = "swing";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
						}
						{
							final String _value = "swing";
							if (entity instanceof ApieceofsnakeEntity _mobEnt)
								_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_layertype, _value);
						}
					}
				}
				// This runs before the attack branches on every call with a target, so a true
				// value set by a branch lasts only until the next call; jumptoplayer sets it again
				// on each call from 53 down to 20, while sprint's value from 20 is cleared here at
				// 19.
				entity.m_20242_(false);
			}
			if ((("lightning")).equals((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackType) : ""))) {
				entity.m_20242_(false);
				if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode == true) {
					// Counting from 85 on the selection call, hard mode fires a volley at 85, 68,
					// 51, 34 and 17, five volleys in all.
					if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) % 17 == 0) {
						// Forty strikes spread up to 25 blocks off the m_5448_ entity's X and Z,
						// each placed at the MOTION_BLOCKING_NO_LEAVES heightmap of its column.
						for (int index0 = 0; index0 < 40; index0++) {
							xx = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -25, 25);
							yy = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -25, 25);
							if (world instanceof ServerLevel _level) {
								TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get().m_262496_(_level,
										BlockPos.m_274561_(xx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) xx, (int) yy), yy), MobSpawnType.MOB_SUMMONED);
							}
						}
						// Ten more strikes within 5 blocks, giving a denser ring near the m_5448_
						// entity.
						for (int index1 = 0; index1 < 10; index1++) {
							xx = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5);
							yy = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5);
							if (world instanceof ServerLevel _level) {
								TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get().m_262496_(_level,
										BlockPos.m_274561_(xx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) xx, (int) yy), yy), MobSpawnType.MOB_SUMMONED);
							}
						}
						// Both offsets are 0, so all ten strikes land on the m_5448_ entity's own
						// column at the heightmap surface.
						for (int index2 = 0; index2 < 10; index2++) {
							xx = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 0);
							yy = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 0);
							if (world instanceof ServerLevel _level) {
								TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get().m_262496_(_level,
										BlockPos.m_274561_(xx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) xx, (int) yy), yy), MobSpawnType.MOB_SUMMONED);
							}
						}
					}
					// Chat lines play at 75, 50 and 25, and only while the BossSpeak map variable
					// is set.
					if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) % 25 == 0) {
						if ((TheCosmicSpokespersonsModVariables.MapVariables.get(world).BossSpeak) == true) {
							{
								Vec3 _center = new Vec3(x, y, z);
								// Inflating a zero-size box by 25 gives a 50-block cube around (x,
								// y, z); every entity is accepted here and players are filtered
								// inside the queued work, and the distance sort only sets the
								// order in which work is queued.
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									// Delays 1, 3, 5, 7 and 9 passed to queueServerWork spread the
									// five lines out so they arrive one after another rather than
									// together.
									TheCosmicSpokespersonsMod.queueServerWork(1, () -> {
										// The player test runs when the queued work runs, not when
										// it is queued, and each line is sent only when m_5776_ of
										// the player's level is false.
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "for (int index1 = 0; index1 < 60; index1++) {"), false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(3, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "xx = (entity instanceof Mob _mobEnt ? (Entity) _mobEnt.getTarget() : null).getX() + Mth.nextInt(RandomSource.create(), -10, 10); "),
													false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(5, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "xx = (entity instanceof Mob _mobEnt ? (Entity) _mobEnt.getTarget() : null).getX() + Mth.nextInt(RandomSource.create(), -10, 10); "),
													false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(7, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "yy = (entity instanceof Mob _mobEnt ? (Entity) _mobEnt.getTarget() : null).getZ() + Mth.nextInt(RandomSource.create(), -10, 10);"),
													false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(9, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "Entity entityToSpawn = APieceOfSnakesBossModEntities.LIGHTNING_ATTACK.get().spawn(_level, BlockPos.containing(xx, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) xx, (int) yy), yy), MobSpawnType.MOB_SUMMONED);"),
													false);
									});
									// Sends ten lines of a single space after the styled lines, on
									// the latest of the queued delays.
									TheCosmicSpokespersonsMod.queueServerWork(15, () -> {
										for (int index3 = 0; index3 < 10; index3++) {
											if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
												_player.m_5661_(Component.m_237113_(" "), false);
										}
									});
								}
							}
						}
					}
				} else {
					// Normal mode fires at 84 and 42, as 0 is taken by reselection, so this
					// gives two smaller volleys.
					if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) % 42 == 0) {
						// Normal mode uses half the wide count (20) and half the near count (5).
						for (int index4 = 0; index4 < 20; index4++) {
							xx = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -25, 25);
							yy = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -25, 25);
							if (world instanceof ServerLevel _level) {
								TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get().m_262496_(_level,
										BlockPos.m_274561_(xx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) xx, (int) yy), yy), MobSpawnType.MOB_SUMMONED);
							}
						}
						for (int index5 = 0; index5 < 5; index5++) {
							xx = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5);
							yy = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -5, 5);
							if (world instanceof ServerLevel _level) {
								TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get().m_262496_(_level,
										BlockPos.m_274561_(xx, world.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) xx, (int) yy), yy), MobSpawnType.MOB_SUMMONED);
							}
						}
						// Two strikes on the m_5448_ entity's column; unlike the other loops,
						// their height is its m_20186_ value rather than the heightmap.
						for (int index6 = 0; index6 < 2; index6++) {
							xx = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 0);
							yy = (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), 0, 0);
							if (world instanceof ServerLevel _level) {
								TheCosmicSpokespersonsModEntities.LIGHTNING_ATTACK.get().m_262496_(_level,
										BlockPos.m_274561_(xx, (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20186_(), yy), MobSpawnType.MOB_SUMMONED);
							}
						}
					}
					// With a start of 85, only 50 is a multiple of 50, so normal mode plays the
					// lines once per lightning attack.
					if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) % 50 == 0) {
						if ((TheCosmicSpokespersonsModVariables.MapVariables.get(world).BossSpeak) == true) {
							{
								Vec3 _center = new Vec3(x, y, z);
								List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(25), e -> true).stream()
										.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
								for (Entity entityiterator : _entfound) {
									TheCosmicSpokespersonsMod.queueServerWork(1, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "for (int index1 = 0; index1 < 45; index1++) {"), false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(3, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "xx = (entity instanceof Mob _mobEnt ? (Entity) _mobEnt.getTarget() : null).getX() + Mth.nextInt(RandomSource.create(), -10, 10); "),
													false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(5, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "xx = (entity instanceof Mob _mobEnt ? (Entity) _mobEnt.getTarget() : null).getX() + Mth.nextInt(RandomSource.create(), -10, 10); "),
													false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(7, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "yy = (entity instanceof Mob _mobEnt ? (Entity) _mobEnt.getTarget() : null).getZ() + Mth.nextInt(RandomSource.create(), -10, 10);"),
													false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(9, () -> {
										if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
											_player.m_5661_(Component.m_237113_(" " + "\u00A7a" + "" + "<a" + " " + "\u00A72" + "pi" + "\u00A7a" + "ec" + "\u00A72e" + " "
													+ "\u00A7a" + "of" + " " + "\u00A72" + "sn" + "\u00A7a" + "ak" + "\u00A7a" + "e>" + " " + "\u00A77" + "\u00A7l"
													+ "Entity entityToSpawn = APieceOfSnakesBossModEntities.LIGHTNING_ATTACK.get().spawn(_level, BlockPos.containing(xx, world.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int) xx, (int) yy), yy), MobSpawnType.MOB_SUMMONED);"),
													false);
									});
									TheCosmicSpokespersonsMod.queueServerWork(15, () -> {
										for (int index7 = 0; index7 < 10; index7++) {
											if (entityiterator instanceof Player _player && !_player.m_9236_().m_5776_())
												_player.m_5661_(Component.m_237113_(" "), false);
										}
									});
								}
							}
						}
					}
				}
				{
					final String _value = "lightning";
					if (entity instanceof ApieceofsnakeEntity _mobEnt)
						_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
				}
			} else if ((("jumptoplayer"))
					.equals((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackType) : ""))) {
				// From the selection value 70 the first 17 calls (70 to 54) do nothing; the
				// following 34 calls (53 to 20) keep moving the entity 12 blocks above the m_5448_
				// entity, so it follows it.
				if ((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0) <= 53
						&& (entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0) >= 20) {
					entity.m_6021_((entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_(), (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20186_() + 12,
							(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_());
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_((entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_(),
								(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20186_() + 12,
								(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_(), entity.m_146908_(), entity.m_146909_());
					entity.m_20242_(true);
				}
				// At 19 the entity rises a further 10 blocks from wherever it now is, ending the
				// following phase.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 19) {
					entity.m_6021_((entity.m_20185_()), (entity.m_20186_()) + 10, (entity.m_20189_()));
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_((entity.m_20185_()), (entity.m_20186_()) + 10, (entity.m_20189_()), entity.m_146908_(), entity.m_146909_());
				}
				// At 8 this block and the one after it both run, in this order, each with its own
				// downward scan.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 8) {
					i = y;
					// Scans down one block per step for at most (int)(y + 64) steps and stops at
					// the first position where m_46859_ is false; for example, from y 70 with that
					// first happening at 67, i becomes 68.2 here. If y is -64 or lower the loop
					// runs zero times and i stays at y.
					for (int index8 = 0; index8 < (int) (y + 64); index8++) {
						if (!world.m_46859_(BlockPos.m_274561_(x, i, z))) {
							i = i + 1.2;
							break;
						}
						i = i - 1;
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.TRAIL.get(), x, i, z, 1, 0, 0, 0, 0);
					if (world instanceof ServerLevel _level)
						_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.EXPLOSION_SHOCKWAVE.get(), x, y, z, 1, 0, 0, 0, 0);
				}
				// At 10 the entity lands: the same scan sets i two above the first block where
				// m_46859_ is false, and the entity is moved there.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 10) {
					i = y;
					for (int index9 = 0; index9 < (int) (y + 64); index9++) {
						if (!world.m_46859_(BlockPos.m_274561_(x, i, z))) {
							i = i + 2;
							break;
						}
						i = i - 1;
					}
					entity.m_20242_(false);
					entity.m_6021_(x, i, z);
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(x, i, z, entity.m_146908_(), entity.m_146909_());
					// Explosion strength 8 in hard mode and 4 otherwise, with
					// ExplosionInteraction.NONE and no source entity, centred at (x, y, z).
					if ((TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) == true) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_254849_(null, x, y, z, 8, Level.ExplosionInteraction.NONE);
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_254849_(null, x, y, z, 4, Level.ExplosionInteraction.NONE);
							}
						}
					}
					if (world instanceof ServerLevel _level)
						_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.SHOCKWAVE_2.get(), x, y, z, 1, 0, 0, 0, 0);
				}
				// Second block for 8; here the scan result is lowered by one, so with the example
				// above i becomes 66.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 8) {
					i = y;
					for (int index10 = 0; index10 < (int) (y + 64); index10++) {
						if (!world.m_46859_(BlockPos.m_274561_(x, i, z))) {
							i = i - 1;
							break;
						}
						i = i - 1;
					}
					if (world instanceof ServerLevel _level) {
						// The quake entity goes at the entity's rounded X and Z with height
						// round(i).
						TheCosmicSpokespersonsModEntities.QUAKEENTITY.get().m_262496_(_level,
								BlockPos.m_274561_(Math.round(entity.m_20185_()), Math.round(i), Math.round(entity.m_20189_())), MobSpawnType.MOB_SUMMONED);
					}
					// Runs the mod's shake command with argument 30 from (x, y, z) at permission
					// level 4.
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("thecosmicspokespersonsshake ~ ~ ~ 30"));
					// Hard mode: explosion strength 10 and 50 damage of type f_268565_ to every
					// other entity within 5 blocks; normal mode: strength 2 and 10 damage within 2
					// blocks.
					if (((TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) == true)) {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_254849_(null, x, y, z, 10, Level.ExplosionInteraction.NONE);
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								// The entity itself is excluded, and every other entity in the box
								// is hit, with the boss given as the damage source entity.
								if (!(entity == entityiterator))
									entityiterator.m_6469_(
											new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_),
													entity),
											50);
							}
						}
					} else {
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_254849_(null, x, y, z, 2, Level.ExplosionInteraction.NONE);
							}
						}
						{
							Vec3 _center = new Vec3(x, y, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator))
									entityiterator.m_6469_(
											new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_),
													entity),
											10);
							}
						}
					}
				}
				{
					final String _value = "jumptoplayer";
					if (entity instanceof ApieceofsnakeEntity _mobEnt)
						_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_AttackType, _value);
				}
			} else if ((("sprint")).equals((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackType) : ""))) {
				// At 20 the dash starts: a 0.01 lift, then m_20256_ receives six times the X and Z
				// of m_20154_ with no vertical part. For example, a facing of (0.6, 0, 0.8) gives
				// (3.6, 0, 4.8).
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 20) {
					entity.m_20242_(true);
					entity.m_6021_(x, y + 0.01, z);
					if (entity instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(x, y + 0.01, z, entity.m_146908_(), entity.m_146909_());
					entity.m_20256_(new Vec3(((entity.m_20154_()).f_82479_ * 6), 0, ((entity.m_20154_()).f_82481_ * 6)));
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("thecosmicspokespersonsshake ~ ~ ~ 20"));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// On the server m_5594_ plays the sound with a null player at the
							// block; on the client m_7785_ plays it locally. Volume 100, pitch 1.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL, 100, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL,
									100, 1, false);
						}
					}
				}
				// The hit window covers six calls, 20 through 15, and it reuses each call's (x, y,
				// z).
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) <= 20
						&& ((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) >= 15) {
					if (world instanceof ServerLevel _level)
						_level.m_8767_(TheCosmicSpokespersonsModParticleTypes.SNAKESPRINT.get(), x, y, z, 20, 0.5, 1, 0.5, 0.01);
					if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode == true) {
						{
							// The search box is centred one block above (x, y, z); hard mode uses
							// a half-size of 2, 50 damage of type f_268433_, and a push of twice
							// the facing X and Z with 0.1 upward.
							Vec3 _center = new Vec3(x, y + 1, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entityiterator == entity)) {
									entityiterator.m_20256_(new Vec3(((entity.m_20154_()).f_82479_ * 2), 0.1, ((entity.m_20154_()).f_82481_ * 2)));
									entityiterator.m_6469_(
											new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_),
													entity),
											50);
								}
							}
						}
					} else {
						{
							Vec3 _center = new Vec3(x, y + 1, z);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(1.25), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entityiterator == entity)) {
									// Normal mode adds jitter of nextInt(-1, 1) times
									// Math.random() / 10 to each horizontal part, which stays
									// strictly between -0.1 and 0.1, and it uses a smaller box and
									// 5 damage.
									entityiterator.m_20256_(new Vec3(((entity.m_20154_()).f_82479_ * 2) + Mth.m_216271_(RandomSource.m_216327_(), -1, 1) * Math.random() / 10,
											0.1, ((entity.m_20154_()).f_82481_ * 2) + Mth.m_216271_(RandomSource.m_216327_(), -1, 1) * Math.random() / 10));
									entityiterator.m_6469_(
											new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_), entity), 5);
								}
							}
						}
					}
				}
				// Sets the flag false at 15, the last call of the hit window.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 15) {
					entity.m_20242_(false);
				}
			} else if ((("laser"))
					.equals((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackType) : ""))) {
				// Resets the step on every call so each call's beam is traced again from one block
				// out.
				i = 1;
				// 99 is the first call after selection at 100, so the start sound and
				// LaserfsProcedure.execute happen once per laser attack.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 99) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")), SoundSource.NEUTRAL, 10, 1);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamon")),
									SoundSource.NEUTRAL, 10, 1, false);
						}
					}
					LaserfsProcedure.execute(world, x, y, z);
				}
				// The beam runs on each of the 80 calls from 80 down to 1.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) <= 80) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The pitch is 1 plus Math.random() times -1, 0 or 1, so it lies
							// between 0 and 2; for example, a roll of -1 with 0.3 gives 0.7.
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamstart")), SoundSource.NEUTRAL, 10,
									(float) (1 + Math.random() * Mth.m_216271_(RandomSource.m_216327_(), -1, 1)));
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:beamstart")),
									SoundSource.NEUTRAL, 10, (float) (1 + Math.random() * Mth.m_216271_(RandomSource.m_216327_(), -1, 1)), false);
						}
					}
					// The beam advances along m_20154_ one step per iteration for at most 100
					// steps, starting 1.2 above y.
					for (int index11 = 0; index11 < 100; index11++) {
						// The beam ends at the first sample point where m_46859_ is false, so a
						// point inside a block is neither hit nor drawn.
						if (!world.m_46859_(BlockPos.m_274561_(x + (entity.m_20154_()).f_82479_ * i, y + (entity.m_20154_()).f_82480_ * i + 1.2,
								z + (entity.m_20154_()).f_82481_ * i))) {
							break;
						}
						{
							Vec3 _center = new Vec3(x + (entity.m_20154_()).f_82479_ * i, y + (entity.m_20154_()).f_82480_ * i + 1.2,
									z + (entity.m_20154_()).f_82481_ * i);
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(0.5), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
							for (Entity entityiterator : _entfound) {
								if (!(entity == entityiterator)) {
									// Players whose m_150110_().f_35937_ is set are skipped.
									if (!(entityiterator instanceof Player _plr && _plr.m_150110_().f_35937_)) {
										// These two fields are set only when the level is
										// client-side; the m_21153_ changes below run on either
										// side.
										if (world.m_5776_() && entityiterator instanceof LivingEntity _livingEnt) {
											_livingEnt.f_20917_ = 10;
											_livingEnt.f_20916_ = _livingEnt.f_20917_;
										}
										// Drains m_21223_ directly instead of dealing damage: 1
										// per sample point in hard mode, 0.1 otherwise. An entity
										// whose box touches several sample points loses the amount
										// once per point on each call.
										if ((TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) == true) {
											{
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 1));
											}
										} else {
											{
												if (entityiterator instanceof LivingEntity _entity)
													_entity.m_21153_((float) ((entityiterator instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) - 0.1));
											}
										}
									}
								}
							}
						}
						// Particles and shake are produced only for sample points at or above
						// height -64.
						if (y + (entity.m_20154_()).f_82480_ * i + 1.2 >= -64) {
							// Both commands run from the sample point itself, so the particle and
							// shake follow the beam step by step.
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_,
														new Vec3(x + (entity.m_20154_()).f_82479_ * i, y + (entity.m_20154_()).f_82480_ * i + 1.2,
																z + (entity.m_20154_()).f_82481_ * i),
														Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												("particle the_cosmic_spokespersons:laser ~ ~ ~ 0 0 0 0 1 force @a"));
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_,
														new Vec3(x + (entity.m_20154_()).f_82479_ * i, y + (entity.m_20154_()).f_82480_ * i + 1.2,
																z + (entity.m_20154_()).f_82481_ * i),
														Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												("thecosmicspokespersonsshake ~ ~ ~ 10"));
						}
						i = i + 1;
					}
				}
			} else if ((("swing"))
					.equals((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackType) : ""))) {
				// Selected at 30, the swing plays its sound at 26, four calls later, at volume 100
				// and pitch 2.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 26) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:swing")), SoundSource.NEUTRAL, 100, 2);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:swing")), SoundSource.NEUTRAL,
									100, 2, false);
						}
					}
				}
				// At 19 the swing strikes with a shake, the sprint sound at pitch 2 and one
				// projectile.
				if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 19) {
					if (world instanceof ServerLevel _level)
						_level.m_7654_().m_129892_().m_230957_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
										.m_81324_(),
								("thecosmicspokespersonsshake ~ ~ ~ 30"));
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL, 100, 2);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("the_cosmic_spokespersons:sprint")), SoundSource.NEUTRAL,
									100, 2, false);
						}
					}
					// The projectile gets damage 100 in hard mode and 10 otherwise; both use
					// knockback 1.
					if (((TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) == true)) {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.m_9236_();
							if (!projectileLevel.m_5776_()) {
								Projectile _entityToSpawn = new Object() {
									// The anonymous class only builds the arrow. It sets the
									// owner, base damage and knockback and makes it silent (m_20225_
									// set to true), and the caller then positions and launches it.
									public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
										AbstractArrow entityToSpawn = new SwordSEntity(TheCosmicSpokespersonsModEntities.SWORD_S.get(),
												level);
										entityToSpawn.m_5602_(shooter);
										entityToSpawn.m_36781_(damage);
										entityToSpawn.m_36735_(knockback);
										entityToSpawn.m_20225_(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel, entity, 100, 1);
								// It is placed at the shooter's X and Z, 0.1 below m_20188_, then
								// m_6686_ launches it along m_20154_ with 5 and 0 before m_7967_
								// adds it to the level.
								_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
								_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 5, 0);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}
					} else {
						{
							Entity _shootFrom = entity;
							Level projectileLevel = _shootFrom.m_9236_();
							if (!projectileLevel.m_5776_()) {
								Projectile _entityToSpawn = new Object() {
									public Projectile getArrow(Level level, Entity shooter, float damage, int knockback) {
										AbstractArrow entityToSpawn = new SwordSEntity(TheCosmicSpokespersonsModEntities.SWORD_S.get(),
												level);
										entityToSpawn.m_5602_(shooter);
										entityToSpawn.m_36781_(damage);
										entityToSpawn.m_36735_(knockback);
										entityToSpawn.m_20225_(true);
										return entityToSpawn;
									}
								}.getArrow(projectileLevel, entity, 10, 1);
								_entityToSpawn.m_6034_(_shootFrom.m_20185_(), _shootFrom.m_20188_() - 0.1, _shootFrom.m_20189_());
								_entityToSpawn.m_6686_(_shootFrom.m_20154_().f_82479_, _shootFrom.m_20154_().f_82480_, _shootFrom.m_20154_().f_82481_, 5, 0);
								projectileLevel.m_7967_(_entityToSpawn);
							}
						}
					}
				}
			}
			// DATA_layertype is cleared one call before the timer reaches 0, while DATA_AttackType
			// keeps its value until the next reselection overwrites it.
			if (((entity instanceof ApieceofsnakeEntity _mobEnt ? _mobEnt.m_20088_().m_135370_(ApieceofsnakeEntity.DATA_AttackTime) : 0)) == 1) {
				{
					final String _value = "nothing";
					if (entity instanceof ApieceofsnakeEntity _mobEnt)
						_mobEnt.m_20088_().m_135381_(ApieceofsnakeEntity.DATA_layertype, _value);
				}
			}
		}
	}
}
