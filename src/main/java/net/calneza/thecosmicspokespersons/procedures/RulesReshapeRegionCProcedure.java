/*
 * Runs one tick of a region entity. On the server it removes the region at an age of about 100
 * ticks. It sets the region's motion from three stored integers, then applies a rule, chosen by
 * the stored type, to every other entity inside a box around its centre, nearest first. Type 0
 * damages entities that walked too far since the last tick, and type 1 damages ones that barely
 * moved. Type 2 adds a pull toward the centre to their motion, and any other type replaces their
 * motion with a push away. The box is built from the x, y, z arguments but the pull and push
 * centre from the entity's own position, so the two agree only when callers pass the entity's
 * coordinates.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.RulesReshapeRegionEntity;
import net.calneza.thecosmicspokespersons.entity.TheLordOfTheUniverseEntity;

public class RulesReshapeRegionCProcedure {
	/**
	 * A null entity makes the call do nothing. Damage and motion changes run on whichever side
	 * calls this, while the title commands need a server level.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;

		// These start at zero and are overwritten for each entity in the type 2 and fallback
		// branches, so no value carries over from one entity to the next.
		Vec3 point2 = Vec3.f_82478_;
		Vec3 ed = Vec3.f_82478_;
		Vec3 point11 = Vec3.f_82478_;
		// A new threshold from 90 to 110 inclusive is drawn on every call. At age 90 the chance of
		// removal is 1 in 21, and from age 110 removal is certain. The rest of this call still
		// runs after the discard.
		if (entity.f_19797_ >= 100 + Mth.m_216271_(RandomSource.m_216327_(), -10, 10) && !entity.m_9236_().m_5776_())
			entity.m_146870_();
		// Each stored integer is divided by 1000.1, so a stored 500 gives about 0.49995 blocks per
		// tick. An entity that is not a RulesReshapeRegionEntity gets zero motion, and this value
		// is written again on every call.
		entity.m_20256_(new Vec3((entity instanceof RulesReshapeRegionEntity _datEntI ? _datEntI.m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_xm) : 0) / 1000.1,
				(entity instanceof RulesReshapeRegionEntity _datEntI ? _datEntI.m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_ym) : 0) / 1000.1,
				(entity instanceof RulesReshapeRegionEntity _datEntI ? _datEntI.m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_zm) : 0) / 1000.1));
		{
			// The centre sits half the entity's height above the given y, so a height of 3 puts it
			// 1.5 above y.
			Vec3 _center = new Vec3(x, y + entity.m_20206_() / 2, z);
			// Inflating a zero-size box by half the width gives a cube as wide as the entity on
			// every axis, so a width of 3 spans 1.5 each way from the centre. Sorting by squared
			// distance visits the nearest entity first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(entity.m_20205_() / 2d), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
			for (Entity entityiterator : _entfound) {
				// Region entities, this one among them, and TheLordOfTheUniverseEntity instances
				// are never affected.
				if (!(entityiterator instanceof RulesReshapeRegionEntity) && !(entityiterator instanceof TheLordOfTheUniverseEntity)) {
					// The spawn procedure stores a type from 0 to 3, and a non-region entity reads
					// as 0, so it takes this branch.
					if ((entity instanceof RulesReshapeRegionEntity _datEntI ? _datEntI.m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_type) : 0) == 0) {
						// The walk distance minus its previous value is how far the entity walked
						// since the last tick. 0.1 or more counts as moving and costs 4 damage.
						if (entityiterator.f_19787_ - entityiterator.f_19867_ >= 0.1) {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 4);
						}
						// The order matters because a subtitle only shows alongside a title. The
						// subtitle is stored first, then the timing is set to no fade-in, one tick
						// shown and one tick fade-out, and then an empty title displays it. Each
						// command runs at the player's position with permission level 4 and
						// suppressed output, and it targets the player by display name.
						if (entityiterator instanceof Player || entityiterator instanceof ServerPlayer) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4,
												"", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"title " + entityiterator.m_5446_().getString() + " subtitle \"" + "You can only move UP and DOWN" + "\"");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " times 0 1 1");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " title \"\"");
						}
					} else if ((entity instanceof RulesReshapeRegionEntity _datEntI ? _datEntI.m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_type) : 0) == 1) {
						// This is the reverse of type 0: walking 0.025 or less since the last tick
						// costs 4 damage, so standing still is punished.
						if (entityiterator.f_19787_ - entityiterator.f_19867_ <= 0.025) {
							entityiterator.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268515_)), 4);
						}
						if (entityiterator instanceof Player || entityiterator instanceof ServerPlayer) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4,
												"", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"title " + entityiterator.m_5446_().getString() + " subtitle \"" + "You can't STOP moving except UP and DOWN" + "\"");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " times 0 1 1");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " title \"\"");
						}
					} else if ((entity instanceof RulesReshapeRegionEntity _datEntI ? _datEntI.m_20088_().m_135370_(RulesReshapeRegionEntity.DATA_type) : 0) == 2) {
						// The centre is taken at half the region's height, but the target is
						// measured from its feet. So a target standing level with the region's
						// base still gets an upward component.
						point11 = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_());
						point2 = new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_());
						// Only an exact overlap takes this branch. The random vector, with each
						// part from 0 to 1, is used unscaled.
						if (point11.m_82554_(point2) == 0) {
							ed = new Vec3(Math.random(), Math.random(), Math.random());
						} else {
							// This is the unit vector from the centre toward the entity, scaled by
							// -0.125. The result is 0.125 blocks per tick pointing toward the
							// centre. Example: an entity 4 blocks east gets (-0.125,0,0).
							ed = new Vec3(0, 0, 0).m_82546_(new BiFunction<Vec3, Vec3, Vec3>() {
								@Override
								public Vec3 apply(Vec3 left, Vec3 right) {
									// Dividing part by part by the distance gives the unit
									// direction. The 0.01 floor only matters below that distance,
									// where the vector comes out short: at 0.005 its length is 0.5
									// before scaling.
									return new Vec3(left.m_7096_() / right.m_7096_(), left.m_7098_() / right.m_7098_(), left.m_7094_() / right.m_7094_());
								}
							}.apply(point11.m_82546_(point2),
									new Vec3(Math.max(point11.m_82554_(point2), 0.01), Math.max(point11.m_82554_(point2), 0.01), Math.max(point11.m_82554_(point2), 0.01)))).m_82559_(new Vec3(-0.125, -0.125, -0.125));
						}
						// The pull is added to the entity's current motion, so it builds up on
						// each tick the entity stays inside.
						entityiterator.m_20256_(new Vec3(ed.m_7096_() + entityiterator.m_20184_().m_7096_(), ed.m_7098_() + entityiterator.m_20184_().m_7098_(), ed.m_7094_() + entityiterator.m_20184_().m_7094_()));
						if (entityiterator instanceof Player || entityiterator instanceof ServerPlayer) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4,
												"", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"title " + entityiterator.m_5446_().getString() + " subtitle \"" + "Attract" + "\"");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " times 0 1 1");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " title \"\"");
						}
					} else {
						// The same centre and target points as the pull branch, used here for type
						// 3 and any other stored value.
						point11 = new Vec3(entity.m_20185_(), entity.m_20186_() + entity.m_20206_() / 2, entity.m_20189_());
						point2 = new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_());
						if (point11.m_82554_(point2) == 0) {
							ed = new Vec3(Math.random(), Math.random(), Math.random());
						} else {
							// The scale here is +2, which gives 2 blocks per tick away from the
							// centre. Example: an entity 4 blocks east gets (2,0,0).
							ed = new Vec3(0, 0, 0).m_82546_(new BiFunction<Vec3, Vec3, Vec3>() {
								@Override
								public Vec3 apply(Vec3 left, Vec3 right) {
									return new Vec3(left.m_7096_() / right.m_7096_(), left.m_7098_() / right.m_7098_(), left.m_7094_() / right.m_7094_());
								}
							}.apply(point11.m_82546_(point2),
									new Vec3(Math.max(point11.m_82554_(point2), 0.01), Math.max(point11.m_82554_(point2), 0.01), Math.max(point11.m_82554_(point2), 0.01)))).m_82559_(new Vec3(2, 2, 2));
						}
						// Unlike the pull, the push replaces the entity's motion outright,
						// resetting it each tick to 2 blocks per tick away from the centre.
						entityiterator.m_20256_(new Vec3(ed.m_7096_(), ed.m_7098_(), ed.m_7094_()));
						if (entityiterator instanceof Player || entityiterator instanceof ServerPlayer) {
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_().m_230957_(
										new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_, _level, 4,
												"", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
										"title " + entityiterator.m_5446_().getString() + " subtitle \"" + "Back!" + "\"");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " times 0 1 1");
							if (world instanceof ServerLevel _level)
								_level.m_7654_().m_129892_()
										.m_230957_(
												new CommandSourceStack(CommandSource.f_80164_, new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()), Vec2.f_82462_,
														_level, 4, "", Component.m_237113_(""), _level.m_7654_(), null).m_81324_(),
												"title " + entityiterator.m_5446_().getString() + " title \"\"");
						}
					}
				}
			}
		}
	}
}
