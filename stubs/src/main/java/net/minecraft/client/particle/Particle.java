// Stand-in for Minecraft 1.20.1 (Forge 47): a client particle: position, motion, box, age and colour; it moves,
// falls by its gravity, collides with blocks when it has physics, and is removed at the end of its life. Not the
// game's code.
package net.minecraft.client.particle;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import java.util.List;

public abstract class Particle {
	private static final double MAXIMUM_COLLISION_VELOCITY_SQUARED = 100 * 100;
	protected final ClientLevel f_107208_; // level
	protected double f_107209_, f_107210_, f_107211_; // xo, yo, zo
	protected double f_107212_, f_107213_, f_107214_; // x, y, z
	protected double f_107215_, f_107216_, f_107217_; // xd, yd, zd
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	protected boolean f_107218_; // onGround
	protected boolean f_107219_ = true; // hasPhysics
	private boolean f_107205_; // stoppedByCollision
	protected boolean f_107220_; // removed
	private float bbWidth = 0.6F, bbHeight = 1.8F;
	protected final RandomSource f_107223_ = RandomSource.m_216327_(); // random
	protected int f_107224_; // age
	protected int f_107225_; // lifetime
	protected float f_107226_; // gravity
	protected float f_107227_ = 1.0F, f_107228_ = 1.0F, f_107229_ = 1.0F; // rCol, gCol, bCol
	protected float f_107230_ = 1.0F; // alpha
	protected float f_107231_, f_107204_; // roll, oRoll
	protected float f_172258_ = 0.98F; // friction

	protected Particle(ClientLevel level, double x, double y, double z) {
		f_107208_ = level;
		m_107250_(0.2F, 0.2F);
		setPos(x, y, z);
		f_107209_ = x;
		f_107210_ = y;
		f_107211_ = z;
		f_107225_ = (int) (4.0F / (f_107223_.m_188501_() * 0.9F + 0.1F));
	}

	/** One tick: ages (removed once past its lifetime), falls by its gravity, moves, and slows by friction. */
	public void m_5989_() { // tick
		f_107209_ = f_107212_;
		f_107210_ = f_107213_;
		f_107211_ = f_107214_;
		if (f_107224_++ >= f_107225_) {
			m_107274_();
			return;
		}
		f_107216_ -= 0.04 * f_107226_;
		m_6257_(f_107215_, f_107216_, f_107217_);
		f_107215_ *= f_172258_;
		f_107216_ *= f_172258_;
		f_107217_ *= f_172258_;
		if (f_107218_) {
			f_107215_ *= 0.7;
			f_107217_ *= 0.7;
		}
	}

	/** Moves by the given amount, cut short by blocks when it has physics; a blocked axis stops its motion. */
	public void m_6257_(double x, double y, double z) { // move
		if (f_107205_)
			return;
		double ox = x, oy = y, oz = z;
		if (f_107219_ && (x != 0 || y != 0 || z != 0) && x * x + y * y + z * z < MAXIMUM_COLLISION_VELOCITY_SQUARED) {
			Vec3 moved = Entity.m_198894_(null, new Vec3(x, y, z), m_107277_(), f_107208_, List.of());
			x = moved.f_82479_;
			y = moved.f_82480_;
			z = moved.f_82481_;
		}
		if (x != 0 || y != 0 || z != 0) {
			m_107259_(m_107277_().m_82386_(x, y, z));
			m_107275_();
		}
		if (Math.abs(oy) >= 1.0E-5F && Math.abs(y) < 1.0E-5F)
			f_107205_ = true;
		f_107218_ = oy != y && oy < 0;
		if (ox != x)
			f_107215_ = 0;
		if (oz != z)
			f_107217_ = 0;
	}

	public abstract void m_5744_(VertexConsumer consumer, Camera camera, float partialTick); // render

	public abstract ParticleRenderType m_7556_(); // getRenderType

	/** Forge: whether the particle may be skipped while its box is out of view. */
	public boolean shouldCull() {
		return true;
	}

	/**
	 * No loaded-chunk check here; the game gives light 0 where the particle's chunk is not loaded.
	 */
	public int m_6355_(float partialTick) { // getLightColor
		return LevelRenderer.m_109541_(f_107208_, BlockPos.m_274561_(f_107212_, f_107213_, f_107214_));
	}

	public Particle m_6569_(float scale) { // scale
		m_107250_(0.2F * scale, 0.2F * scale);
		return this;
	}

	/** Resizes the box about its centre, keeping its bottom. */
	public void m_107250_(float width, float height) { // setSize
		if (width == bbWidth && height == bbHeight)
			return;
		bbWidth = width;
		bbHeight = height;
		double x = (bb.f_82288_ + bb.f_82291_ - width) / 2, z = (bb.f_82290_ + bb.f_82293_ - width) / 2;
		m_107259_(new AABB(x, bb.f_82289_, z, x + width, bb.f_82289_ + height, z + width));
	}

	/** Puts the particle (the bottom centre of its box) at a point. */
	private void setPos(double x, double y, double z) {
		f_107212_ = x;
		f_107213_ = y;
		f_107214_ = z;
		m_107259_(new AABB(x - bbWidth / 2, y, z - bbWidth / 2, x + bbWidth / 2, y + bbHeight, z + bbWidth / 2));
	}

	public AABB m_107277_() { // getBoundingBox
		return bb;
	}

	public void m_107259_(AABB bb) { // setBoundingBox
		this.bb = bb;
	}

	protected void m_107275_() { // setLocationFromBoundingbox
		f_107212_ = (bb.f_82288_ + bb.f_82291_) / 2;
		f_107213_ = bb.f_82289_;
		f_107214_ = (bb.f_82290_ + bb.f_82293_) / 2;
	}

	public int m_107273_() { // getLifetime
		return f_107225_;
	}

	public void m_107274_() { // remove
		f_107220_ = true;
	}

	public boolean isAlive() {
		return !f_107220_;
	}
}
