// Stand-in for Minecraft 1.20.1 (Forge 47): where a mob wants to look; each AI step turns its head toward it
// within the given speeds; not the game's code.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class LookControl {
	protected final Mob f_24937_; // mob
	protected float f_24938_, f_24939_; // yMaxRotSpeed, xMaxRotAngle
	protected int f_186068_; // lookAtCooldown
	protected double f_24941_, f_24942_, f_24943_; // wantedX, wantedY, wantedZ

	public LookControl(Mob mob) {
		this.f_24937_ = mob;
	}

	public void m_24960_(Entity entity, float yMaxRotSpeed, float xMaxRotAngle) { // setLookAt
		m_24950_(entity.m_20185_(), entity.m_20188_(), entity.m_20189_(), yMaxRotSpeed, xMaxRotAngle);
	}

	public void m_24950_(double x, double y, double z, float yMaxRotSpeed, float xMaxRotAngle) { // setLookAt
		f_24941_ = x;
		f_24942_ = y;
		f_24943_ = z;
		f_24938_ = yMaxRotSpeed;
		f_24939_ = xMaxRotAngle;
		f_186068_ = 2;
	}

	public double m_24969_() { // getWantedX
		return f_24941_;
	}

	public double m_24970_() { // getWantedY
		return f_24942_;
	}

	public double m_24971_() { // getWantedZ
		return f_24943_;
	}

	public void m_8128_() { // tick
		// With no look target the head stays put here, whereas the game turns it back toward the
		// body.
		if (f_186068_ <= 0)
			return;
		f_186068_--;
		double dx = f_24941_ - f_24937_.m_20185_(), dy = f_24942_ - f_24937_.m_20188_(), dz = f_24943_ - f_24937_.m_20189_();
		float yaw = (float) (Mth.m_14136_(dz, dx) * (180 / Math.PI)) - 90.0F;
		float pitch = (float) -(Mth.m_14136_(dy, Math.sqrt(dx * dx + dz * dz)) * (180 / Math.PI));
		f_24937_.f_20885_ = rotateTowards(f_24937_.f_20885_, yaw, f_24938_);
		f_24937_.m_146926_(rotateTowards(f_24937_.m_146909_(), pitch, f_24939_));
	}

	private static float rotateTowards(float from, float to, float maxDelta) {
		return from + Mth.m_14036_(Mth.m_14177_(to - from), -maxDelta, maxDelta);
	}
}
