/*
 * Drives the Lord entity's behaviour on each call: it marks the Lord as spawned in the world data,
 * regenerates health, runs a countdown stored in the entity's synced data and turns the entity
 * toward its target. When the countdown has run out and there is a target, it picks one of six
 * attacks at random. The chosen attack name goes into two synced fields, and a string dispatch
 * later in the same call spawns regions, balls or hazards according to that name and the countdown
 * value. State carries between calls only through the entity's data fields and the world and map
 * variables, so the order inside the method matters: decrement, reset when there is no target,
 * pick, then act.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.ArrayList;
import java.util.function.BiFunction;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.AntimatterBallEntity;
import net.calneza.thecosmicspokespersons.entity.RulesReshapeRegionEntity;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;
import net.calneza.thecosmicspokespersons.init.TheCosmicSpokespersonsModEntities;
import net.calneza.thecosmicspokespersons.network.TheCosmicSpokespersonsModVariables;

public class LordTickProcedure {
	/**
	 * x, y, z set the command source position and the spawn point for region and ball entities;
	 * the other hazards are placed around the target instead. A non-living entity reads health as
	 * -1, and a non-Lord entity reads the countdown as 0 and the attack type as empty, so such
	 * entities get only the world flag, the facing logic and the flag set further down.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Both branches that read this vector assign it first, so this starting value is never
		// used as motion.
		Vec3 spawnv = Vec3.f_82478_;
		// Set and synced on every call, not only the first, so the flag stays true for as long as
		// this keeps running.
		TheCosmicSpokespersonsModVariables.WorldVariables.get(world).TheLordOfUniverseSpawn = true;
		TheCosmicSpokespersonsModVariables.WorldVariables.get(world).syncData(world);
		// The -1 fallback makes non-living entities skip this block, and an entity at 0 health
		// gets neither the particle nor regeneration.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) > 0) {
			// The particle command runs as a permission-level-4 source six blocks above the
			// entity's position; outside a server level nothing is shown.
			if (world instanceof ServerLevel _level)
				_level.m_7654_().m_129892_().m_230957_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
								.m_81324_(),
						"particle the_cosmic_spokespersons:lightning_2 ~ ~6 ~ 0 0 0 0 1 force");
			// Regeneration per call is 1 in hardmode and 0.1 otherwise, e.g. 200 health becomes
			// 201 or 200.1 after one call.
			if (TheCosmicSpokespersonsModVariables.MapVariables.get(world).hardmode) {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 1));
			} else {
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((float) ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1) + 0.1));
			}
		}
		// The countdown drops by one on every call with no lower bound, so without a target it
		// keeps going negative; the picking step treats any value of 0 or below as expired.
		if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
			_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, (entity instanceof TheLordOfTheUniverseEntity _datEntL ? _datEntL.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) - 1);
		// With no target the attack type is forced to nothing, so the dispatch below matches no
		// branch in this call. The layer type is not touched here; only the countdown check at the
		// end clears it.
		if ((entity instanceof Mob _ent ? _ent.m_5448_() : null) == null) {
			// The stopsound command is sent only while the music flag is set, and the flag is
			// cleared right after, so it goes out once when the target is lost rather than on
			// every call.
			if (entity instanceof TheLordOfTheUniverseEntity _datEntGetBoolean
					&& _datEntGetBoolean.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_music)) {
				if (world instanceof ServerLevel _level)
					_level.m_7654_().m_129892_().m_230957_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", Component.m_237113_(""), _level.m_7654_(), null)
									.m_81324_(),
							"stopsound @a neutral the_cosmic_spokespersons:apieceofsnakemusic");
			}
			if (entity instanceof TheLordOfTheUniverseEntity _datEntSetB)
				_datEntSetB.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_music, false);
			if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, ("nothing"));
		}
		// Stored after regeneration and truncated to an int, e.g. 150.7 becomes 150.
		if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_lasthealth,
					(int) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21223_() : -1));
		// The entity is turned to face its target at once rather than waiting for the look control
		// to ease in. The look control is pointed at the target, and then its stored look point is
		// converted into angles.
		if ((entity instanceof Mob _ent ? _ent.m_5448_() : null) != null) {
			if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_TargetId, (entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20149_());
			((PathfinderMob) (entity)).m_21563_()
					.m_24960_((entity instanceof Mob _ent ? _ent.m_5448_() : null), 100, 100);
			LookControl lc = ((PathfinderMob) entity).m_21563_();
			double deltaX = lc.m_24969_() - entity.m_20185_();
			double deltaY = lc.m_24970_() - entity.m_20188_();
			double deltaZ = lc.m_24971_() - entity.m_20189_();
			// The horizontal distance lets pitch be measured against the ground plane rather than
			// against a single axis.
			double horizontalDistance = Math.sqrt(deltaX * deltaX + deltaZ * deltaZ);
			// atan2 gives the angle from +X toward +Z, and subtracting 90 converts it to this yaw
			// convention. For example, a point straight along +Z gives atan2(1, 0) = 90 degrees
			// and yaw 0, and a point along -X gives 180 - 90 = 90.
			float yRot = (float) (Mth.m_14136_(deltaZ, deltaX) * (180 / Math.PI)) - 90;
			entity.m_146922_(Mth.m_14177_(yRot));
			// Negated so that a point above gives a negative pitch, e.g. dy = 1 over a horizontal
			// distance of 1 gives -45.
			float xRot = (float) -(Mth.m_14136_(deltaY, horizontalDistance) * (180 / Math.PI));
			entity.m_146926_(Mth.m_14177_(xRot));
			// Head and body get the same yaw, so the whole entity faces the target.
			entity.m_5616_(entity.m_146908_());
			entity.m_5618_(entity.m_146908_());
		}
		// Rerolled on every call before it is read, so only the value drawn on the call where the
		// countdown expires decides the attack; each value from 0 to 5 has its own branch.
		if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
			_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_random, Mth.m_216271_(RandomSource.m_216327_(), 0, 5));
		// A new attack is chosen only when there is a target and the countdown has expired. Each
		// branch sets the countdown to the attack's length in calls, the attack type read by the
		// dispatch below, and a matching layer type. The dispatch runs later in the same call, so
		// the new attack acts at once on its full countdown value.
		if ((entity instanceof Mob _ent ? _ent.m_5448_() : null) != null){if (0 >= (entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0)) {
				// Lengths: RulesReshape 80, aball 40, DirectionalSpaceTearing 30, MegaError 20,
				// tired 80, debris 5.
				if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_random) : 0) == 0) {
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, 80);
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, ("RulesReshape"));
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_layertype, ("RulesReshape"));
				} else if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_random) : 0) == 1) {
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, 40);
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, ("aball"));
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_layertype, ("aball"));
				} else if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_random) : 0) == 2) {
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, 30);
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, ("DirectionalSpaceTearing"));
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_layertype, ("DirectionalSpaceTearing"));
				} else if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_random) : 0) == 3) {
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, 20);
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, ("MegaError"));
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_layertype, ("MegaError"));
				} else if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_random) : 0) == 4) {
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, 80);
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, ("tired"));
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_layertype, ("tired"));
				} else if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_random) : 0) == 5) {
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetI)
						_datEntSetI.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackTime, 5);
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_AttackType, ("debris"));
					if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
						_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_layertype, ("debris"));
				}
			}
		}
		// Applied on every call, whatever the health, target or attack.
		entity.m_20242_(true);
		// The dispatch sees countdown values from the starting value down to 1, because at 0 a new
		// attack is picked first; the modulo and threshold checks below count spawns over that
		// range. A non-Lord entity reads an empty type and matches no branch.
		if (("RulesReshape").equals(entity instanceof TheLordOfTheUniverseEntity _datEntS ? _datEntS.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackType) : "")) {
			// This loop runs once. Each component is Math.random() times -1 or +1, so it lies in
			// (-1, 1), and is then divided by 2.01 to stay under about 0.5 in size. For example,
			// (0.8, -0.4, 0.2) becomes about (0.398, -0.199, 0.0995).
			for (int index0 = 0; index0 < 1; index0++) {
				spawnv = new BiFunction<Vec3, Vec3, Vec3>() {
					@Override
					public Vec3 apply(Vec3 left, Vec3 right) {
						return new Vec3(left.m_7096_() / right.m_7096_(), left.m_7098_() / right.m_7098_(), left.m_7094_() / right.m_7094_());
					}
				}.apply((new Vec3((Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))), (Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))), (Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))))),
						new Vec3(2.01, 2.01, 2.01));
				// Spawns only on countdown values divisible by 4; over an 80-call attack that is
				// 80, 76, ..., 4, so this loop makes 20 regions.
				if (((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) % 4) == 0) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TheCosmicSpokespersonsModEntities.RULES_RESHAPE_REGION.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							// The same vector is set as the region's motion and also stored as
							// integers times 1000, e.g. 0.398 becomes 398. The cast truncates
							// toward zero, so -0.1995 becomes -199.
							entityToSpawn.m_20334_(spawnv.m_7096_(), spawnv.m_7098_(), spawnv.m_7094_());
							if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_xm, (int) (spawnv.m_7096_() * 1000));
							if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_ym, (int) (spawnv.m_7098_() * 1000));
							if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_zm, (int) (spawnv.m_7094_() * 1000));
						}
					}
				}
			}
			// Same as the first loop but without the division, so components can come just under 1
			// in size; this loop also spawns 20 regions per 80-call attack.
			for (int index1 = 0; index1 < 1; index1++) {
				spawnv = new Vec3((Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))), (Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))), (Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))));
				if (((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) % 4) == 0) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TheCosmicSpokespersonsModEntities.RULES_RESHAPE_REGION.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_20334_(spawnv.m_7096_(), spawnv.m_7098_(), spawnv.m_7094_());
							if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_xm, (int) (spawnv.m_7096_() * 1000));
							if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_ym, (int) (spawnv.m_7098_() * 1000));
							if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
								_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_zm, (int) (spawnv.m_7094_() * 1000));
						}
					}
				}
			}
			// The third region's motion is the vector m_20154_ returns divided by 2.01, plus a
			// random jitter whose components are each under 0.1 in size (a random value in (-1, 1)
			// divided by 10).
			spawnv = new BiFunction<Vec3, Vec3, Vec3>() {
				@Override
				public Vec3 apply(Vec3 left, Vec3 right) {
					return new Vec3(left.m_7096_() / right.m_7096_(), left.m_7098_() / right.m_7098_(), left.m_7094_() / right.m_7094_());
				}
			}.apply((new Vec3(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_)),
					new Vec3(2.01, 2.01, 2.01))
					.m_82549_(new BiFunction<Vec3, Vec3, Vec3>() {
						@Override
						public Vec3 apply(Vec3 left, Vec3 right) {
							return new Vec3(left.m_7096_() / right.m_7096_(), left.m_7098_() / right.m_7098_(), left.m_7094_() / right.m_7094_());
						}
					}.apply((new Vec3((Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))), (Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))), (Math.random() * Math.pow(-1, Mth.m_216271_(RandomSource.m_216327_(), 1, 2))))),
							new Vec3(10, 10, 10)));
			// Even countdown values 80, 78, ..., 2 give 40 spawns here, so one 80-call
			// RulesReshape attack releases 80 regions in total.
			if (((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) % 2) == 0) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = TheCosmicSpokespersonsModEntities.RULES_RESHAPE_REGION.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_20334_(spawnv.m_7096_(), spawnv.m_7098_(), spawnv.m_7094_());
						if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_xm, (int) (spawnv.m_7096_() * 1000));
						if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_ym, (int) (spawnv.m_7098_() * 1000));
						if (entityToSpawn instanceof RulesReshapeRegionEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(RulesReshapeRegionEntity.DATA_zm, (int) (spawnv.m_7094_() * 1000));
					}
				}
			}
		} else if (("aball").equals(entity instanceof TheLordOfTheUniverseEntity _datEntS ? _datEntS.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackType) : "")) {
			// A ball is fired on countdown values divisible by 4 (40, 36, ..., 4), so 10 per
			// attack. Its velocity is the vector m_20154_ returns, scaled by 3 on each axis.
			if (((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) % 4) == 0) {
				spawnv = new Vec3(entity.m_20154_().f_82479_, entity.m_20154_().f_82480_, entity.m_20154_().f_82481_).m_82559_(new Vec3(3, 3, 3));
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = TheCosmicSpokespersonsModEntities.ANTIMATTER_BALL.get().m_262496_(_level, BlockPos.m_274561_(x, y, z), MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						// As with the regions, the velocity is also stored as integers times 1000.
						entityToSpawn.m_20334_(spawnv.m_7096_(), spawnv.m_7098_(), spawnv.m_7094_());
						if (entityToSpawn instanceof AntimatterBallEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(AntimatterBallEntity.DATA_xm, (int) (spawnv.m_7096_() * 1000));
						if (entityToSpawn instanceof AntimatterBallEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(AntimatterBallEntity.DATA_ym, (int) (spawnv.m_7098_() * 1000));
						if (entityToSpawn instanceof AntimatterBallEntity _datEntSetI)
							_datEntSetI.m_20088_().m_135381_(AntimatterBallEntity.DATA_zm, (int) (spawnv.m_7094_() * 1000));
					}
				}
			}
		} else if (("DirectionalSpaceTearing").equals(entity instanceof TheLordOfTheUniverseEntity _datEntS ? _datEntS.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackType) : "")) {
			// The countdown starts at 30, so the values 30 down to 25 give six tears. Each is
			// placed at the target's position shifted by a random whole number from -30 to 30 on
			// each axis, and the remaining calls of this attack spawn nothing.
			if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) >= 25) {
				if (world instanceof ServerLevel _level) {
					TheCosmicSpokespersonsModEntities.DIRECTIONAL_SPACE_TEARING.get()
							.m_262496_(_level,
									BlockPos.m_274561_(
											(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -30, 30),
											(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), -30, 30),
											(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -30, 30)),
									MobSpawnType.MOB_SUMMONED);
				}
			}
		} else if (("MegaError").equals(entity instanceof TheLordOfTheUniverseEntity _datEntS ? _datEntS.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackType) : "")) {
			// The countdown starts at 20. From 20 to 14, one error spawns on each even value (20,
			// 18, 16, 14); from 13 down to 1, two spawn on every call. That makes 4 + 26 = 30 in
			// all, each within 50 blocks of the target on each axis.
			if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) >= 14) {
				if (((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) % 2) == 0) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TheCosmicSpokespersonsModEntities.MEGA_ERROR.get()
								.m_262496_(_level,
										BlockPos.m_274561_((entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -50, 50),
												(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), -50, 50),
												(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -50, 50)),
										MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							// The yaw is a random value from the world's random source scaled by
							// 360.
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
						}
					}
				}
			} else {
				for (int index2 = 0; index2 < 2; index2++) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = TheCosmicSpokespersonsModEntities.MEGA_ERROR.get()
								.m_262496_(_level,
										BlockPos.m_274561_((entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -50, 50),
												(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), -50, 50),
												(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -50, 50)),
										MobSpawnType.MOB_SUMMONED);
						if (entityToSpawn != null) {
							entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
						}
					}
				}
			}
		} else if (("debris").equals(entity instanceof TheLordOfTheUniverseEntity _datEntS ? _datEntS.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackType) : "")) {
			// The countdown starts at 5, so five calls of three debris each make 15, each placed
			// within 20 blocks of the target on each axis.
			for (int index3 = 0; index3 < 3; index3++) {
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = TheCosmicSpokespersonsModEntities.DEBRIS.get()
							.m_262496_(_level,
									BlockPos.m_274561_((entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20185_() + Mth.m_216271_(RandomSource.m_216327_(), -20, 20),
											(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20186_() + Mth.m_216271_(RandomSource.m_216327_(), -20, 20),
											(entity instanceof Mob _ent ? _ent.m_5448_() : null).m_20189_() + Mth.m_216271_(RandomSource.m_216327_(), -20, 20)),
									MobSpawnType.MOB_SUMMONED);
					if (entityToSpawn != null) {
						entityToSpawn.m_146922_(world.m_213780_().m_188501_() * 360F);
					}
				}
			}
		} else if (("tired").equals(entity instanceof TheLordOfTheUniverseEntity _datEntS ? _datEntS.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackType) : "")) {
			// With a timer of 80, only the first two ticks (80 and 79) send the title. It
			// is shown to every player in the boss's dimension.
			if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) >= 79) {
				// The player list is copied before the loop, so commands run inside it cannot
				// change the collection being walked.
				for (Entity entityiterator : new ArrayList<>(world.m_6907_())) {
					if (entityiterator.m_9236_().m_46472_() == entity.m_9236_().m_46472_()
							&& (entityiterator instanceof Player || entityiterator instanceof ServerPlayer)) {
						// Three title commands run at each player's position and address the
						// player by display name: a blank subtitle, timings of 1 for fade-in, stay
						// and fade-out, and then the translated tired text as the title. The
						// subtitle and timings are sent first so that they apply to the title that
						// follows.
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "",
											Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"title " + entityiterator.m_5446_().getString() + " subtitle \" \"");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "",
											Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"title " + entityiterator.m_5446_().getString() + " times 1 1 1");
						if (world instanceof ServerLevel _level)
							_level.m_7654_().m_129892_().m_230957_(
									new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4, "",
											Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
									"title " + entityiterator.m_5446_().getString() + " title \""
											+ Component.m_237115_("entity.the_cosmic_spokespersons.the_lord_of_the_universe.tired").getString() + "\"");
					}
				}
			}
		}
		// A countdown of 1 is the last call of an attack before a new one is picked, so the layer
		// type is cleared there. Without a target, the falling countdown also passes through 1 at
		// most once and clears it then.
		if ((entity instanceof TheLordOfTheUniverseEntity _datEntI ? _datEntI.m_20088_().m_135370_(TheLordOfTheUniverseEntity.DATA_AttackTime) : 0) == 1) {
			if (entity instanceof TheLordOfTheUniverseEntity _datEntSetS)
				_datEntSetS.m_20088_().m_135381_(TheLordOfTheUniverseEntity.DATA_layertype, ("nothing"));
		}
	}
}
