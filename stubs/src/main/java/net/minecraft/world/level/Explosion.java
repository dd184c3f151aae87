// Stand-in for Minecraft 1.20.1 (Forge 47): an explosion: it hurts and pushes the entities around it, by their
// distance, and breaks the blocks within its radius unless it may not; not the game's code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Damages and pushes entities by distance alone, with no check for blocks between them as the game
 * makes, and turns every block in the sphere to air whatever its blast resistance, with no drops.
 */
public class Explosion {
	private final Level level;
	private final Entity source;
	private final double x, y, z;
	private final float radius;
	private final boolean breaksBlocks;

	public Explosion(Level level, Entity source, double x, double y, double z, float radius, boolean breaksBlocks) {
		this.level = level;
		this.source = source;
		this.x = x;
		this.y = y;
		this.z = z;
		this.radius = radius;
		this.breaksBlocks = breaksBlocks;
	}

	public void m_46061_() { // explode
		double reach = radius * 2.0;
		Vec3 centre = new Vec3(x, y, z);
		DamageSource damage = new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268565_), source);
		for (Entity e : level.m_6443_(Entity.class, new AABB(centre, centre).m_82400_(reach + 1), e -> true)) {
			double dist = Math.sqrt(e.m_20238_(centre)) / reach;
			if (dist > 1.0)
				continue;
			Vec3 away = new Vec3(e.m_20185_() - x, e.m_20188_() - y, e.m_20189_() - z);
			double impact = 1.0 - dist;
			e.m_6469_(damage, (float) ((impact * impact + impact) / 2.0 * 7.0 * reach + 1.0));
			if (away.m_82553_() != 0)
				e.m_20256_(e.m_20184_().m_82549_(away.m_82541_().m_82490_(impact)));
		}
		if (breaksBlocks) {
			int r = Mth.m_14167_(radius);
			for (int dx = -r; dx <= r; dx++)
				for (int dy = -r; dy <= r; dy++)
					for (int dz = -r; dz <= r; dz++)
						if (dx * dx + dy * dy + dz * dz <= radius * radius)
							level.m_7731_(BlockPos.m_274561_(x + dx, y + dy, z + dz), Blocks.f_50016_.m_49966_(), 3);
		}
		for (var p : level.m_6907_())
			if (p instanceof net.minecraft.server.level.ServerPlayer sp && sp.m_20238_(centre) < 64 * 64)
				sp.received.add("[explosion] " + Math.round(x) + " " + Math.round(y) + " " + Math.round(z));
	}
}
