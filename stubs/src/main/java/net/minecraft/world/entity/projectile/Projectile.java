// Stand-in for Minecraft 1.20.1 (Forge 47): a thrown or shot entity with an owner, not the game's code.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	private Entity owner;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void m_5602_(Entity owner) { // setOwner
		this.owner = owner;
	}

	public Entity m_19749_() { // getOwner
		return owner;
	}

	/** Launches along (x, y, z) at the given speed, spread by the inaccuracy, facing its flight. */
	public void m_6686_(double x, double y, double z, float speed, float inaccuracy) { // shoot
		Vec3 motion = new Vec3(x, y, z).m_82541_().m_82520_(f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy, f_19796_.m_188583_() * 0.0075 * inaccuracy)
				.m_82490_(speed);
		m_20256_(motion);
		m_146922_((float) (Math.atan2(motion.f_82479_, motion.f_82481_) * 180 / Math.PI));
		m_146926_((float) (Math.atan2(motion.f_82480_, motion.m_165924_()) * 180 / Math.PI));
	}
}
