// Stand-in for Minecraft 1.20.1 (Forge 47): a 3D vector, not the game's code.
package net.minecraft.world.phys;

import net.minecraft.core.Vec3i;
import org.joml.Vector3f;

public class Vec3 {
	public static final Vec3 f_82478_ = new Vec3(0, 0, 0); // ZERO
	public final double f_82479_; // x
	public final double f_82480_; // y
	public final double f_82481_; // z

	public Vec3(double x, double y, double z) {
		this.f_82479_ = x;
		this.f_82480_ = y;
		this.f_82481_ = z;
	}

	public Vec3(Vector3f v) {
		this(v.x(), v.y(), v.z());
	}

	public static Vec3 m_82539_(Vec3i pos) { // atBottomCenterOf
		return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5);
	}

	public static Vec3 m_82512_(Vec3i pos) { // atCenterOf
		return new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5);
	}

	public static Vec3 m_82528_(Vec3i pos) { // atLowerCornerOf
		return new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	public double m_7096_() { // x
		return f_82479_;
	}

	public double m_7098_() { // y
		return f_82480_;
	}

	public double m_7094_() { // z
		return f_82481_;
	}

	public Vec3 m_82490_(double f) { // scale
		return new Vec3(f_82479_ * f, f_82480_ * f, f_82481_ * f);
	}

	public Vec3 m_82537_(Vec3 o) { // cross
		return new Vec3(f_82480_ * o.f_82481_ - f_82481_ * o.f_82480_, f_82481_ * o.f_82479_ - f_82479_ * o.f_82481_, f_82479_ * o.f_82480_ - f_82480_ * o.f_82479_);
	}

	public Vec3 m_82541_() { // normalize
		double l = m_82553_();
		return l < 1.0E-4 ? f_82478_ : new Vec3(f_82479_ / l, f_82480_ / l, f_82481_ / l);
	}

	public Vec3 m_82546_(Vec3 o) { // subtract
		return m_82492_(o.f_82479_, o.f_82480_, o.f_82481_);
	}

	public Vec3 m_82492_(double x, double y, double z) { // subtract
		return m_82520_(-x, -y, -z);
	}

	public Vec3 m_82549_(Vec3 o) { // add
		return m_82520_(o.f_82479_, o.f_82480_, o.f_82481_);
	}

	public Vec3 m_82520_(double x, double y, double z) { // add
		return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
	}

	public Vec3 m_82559_(Vec3 o) { // multiply
		return m_82542_(o.f_82479_, o.f_82480_, o.f_82481_);
	}

	public Vec3 m_82542_(double x, double y, double z) { // multiply
		return new Vec3(f_82479_ * x, f_82480_ * y, f_82481_ * z);
	}

	public Vec3 m_82548_() { // reverse
		return m_82490_(-1);
	}

	public double m_82526_(Vec3 o) { // dot
		return f_82479_ * o.f_82479_ + f_82480_ * o.f_82480_ + f_82481_ * o.f_82481_;
	}

	public double m_82553_() { // length
		return Math.sqrt(m_82556_());
	}

	public double m_82556_() { // lengthSqr
		return m_82526_(this);
	}

	public double m_165924_() { // horizontalDistance
		return Math.sqrt(f_82479_ * f_82479_ + f_82481_ * f_82481_);
	}

	public double m_82554_(Vec3 o) { // distanceTo
		return Math.sqrt(m_82557_(o));
	}

	public double m_82557_(Vec3 o) { // distanceToSqr
		return m_82546_(o).m_82556_();
	}

	public double m_82531_(double x, double y, double z) { // distanceToSqr
		return m_82557_(new Vec3(x, y, z));
	}

	public Vec3 m_82524_(float a) { // yRot
		// Sine and cosine come from Math in double precision here and in xRot and zRot; the game
		// takes them from its own table-based float approximations, so results can differ in the
		// last digits.
		double c = Math.cos(a), s = Math.sin(a);
		return new Vec3(f_82479_ * c + f_82481_ * s, f_82480_, f_82481_ * c - f_82479_ * s);
	}

	public Vec3 m_82496_(float a) { // xRot
		double c = Math.cos(a), s = Math.sin(a);
		return new Vec3(f_82479_, f_82480_ * c + f_82481_ * s, f_82481_ * c - f_82480_ * s);
	}

	public Vec3 m_82535_(float a) { // zRot
		double c = Math.cos(a), s = Math.sin(a);
		return new Vec3(f_82479_ * c + f_82480_ * s, f_82480_ * c - f_82479_ * s, f_82481_);
	}

	public Vector3f m_252839_() { // toVector3f
		return new Vector3f((float) f_82479_, (float) f_82480_, (float) f_82481_);
	}

	@Override
	public boolean equals(Object o) {
		// Compares with ==, so 0.0 equals -0.0 and a NaN part is never equal, unlike the game,
		// which compares each part with Double.compare.
		return o instanceof Vec3 v && v.f_82479_ == f_82479_ && v.f_82480_ == f_82480_ && v.f_82481_ == f_82481_;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(f_82479_) * 961 + Double.hashCode(f_82480_) * 31 + Double.hashCode(f_82481_);
	}

	@Override
	public String toString() {
		return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
	}
}
