/*
 * Adds a simple push-apart step and a small downward pull to a physics test entity each tick. It
 * searches a 2-block box for other PhysicsTestEntity instances, and for any whose centre is within
 * 1 block it changes both velocities along the line between them, in opposite directions. Finally
 * it lowers the entity's vertical velocity by 0.01.
 */
package net.calneza.thecosmicspokespersons.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.function.BiFunction;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.calneza.thecosmicspokespersons.entity.PhysicsTestEntity;

public class PhysicsTestTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		Vec3 entitypos = Vec3.f_82478_;
		Vec3 nearpos = Vec3.f_82478_;
		Vec3 vec = Vec3.f_82478_;
		double dis = 0;
		entity.m_6853_(false);
		entitypos = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		entity.m_20242_(true);
		Vec3 _center = new Vec3(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
		List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(2), e -> true)
				.stream().sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).toList();
		for (Entity entityiterator : _entfound) {
			if ((entityiterator instanceof PhysicsTestEntity) && entityiterator != entity) {
				nearpos = new Vec3(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_());
				// A distance of zero means the centres coincide and there is no direction, so a
				// random vector with components in [0, 1) replaces the division below.
				dis = nearpos.m_82554_(entitypos);
				if (dis == 0) {
					vec = new Vec3(Math.random(), Math.random(), Math.random());
				} else {
					// Direction from the nearby entity towards this one, normalized by the distance
					vec = (new BiFunction<Vec3, Vec3, Vec3>() {
						@Override
						public Vec3 apply(Vec3 left, Vec3 right) {
							// Dividing component-wise by (dis, dis, dis) gives the unit vector
							// from the neighbour to this entity; offset (0.6, 0, 0.8) at distance
							// 1 stays (0.6, 0, 0.8).
							return new Vec3(left.m_7096_() / right.m_7096_(), left.m_7098_() / right.m_7098_(), left.m_7094_() / right.m_7094_());
						}
					}).apply(entitypos.m_82546_(nearpos), new Vec3(dis, dis, dis));
				}
				// The push scale is dis/80, so at dis 0.8 each unit component is scaled by 0.01.
				// The neighbour gets the negative factor and this entity the positive one, which
				// moves them apart.
				if (dis <= 1) {
					entityiterator.m_20256_(new Vec3(entityiterator.m_20184_().m_7096_() + vec.m_7096_() * (dis / -80),
							entityiterator.m_20184_().m_7098_() + vec.m_7098_() * (dis / -80),
							entityiterator.m_20184_().m_7094_() + vec.m_7094_() * (dis / -80)));
					entity.m_20256_(new Vec3(entity.m_20184_().m_7096_() + vec.m_7096_() * (dis / 80),
							entity.m_20184_().m_7098_() + vec.m_7098_() * (dis / 80),
							entity.m_20184_().m_7094_() + vec.m_7094_() * (dis / 80)));
				}
			}
		}
		// Applied once per call after all the pushes, lowering vertical velocity by 0.01 each
		// tick.
		entity.m_20256_(new Vec3(entity.m_20184_().m_7096_(), entity.m_20184_().m_7098_() + -0.01, entity.m_20184_().m_7094_()));
		entity.m_6853_(false);
	}
}
