// Stand-in for Minecraft 1.20.1 (Forge 47): the base of all entities (position, motion, rotation, flags, synched
// data, NBT, Forge capabilities and persistent data); not the game's code.
package net.minecraft.world.entity;

import net.minecraft.commands.CommandSource;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.NumericTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.INBTSerializable;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Holds position, motion, rotation, flags and fire ticks in plain fields rather than the game's
 * synched data, and collects its capabilities once, from the attach event posted in the
 * constructor.
 */
public abstract class Entity implements ICapabilityProvider, CommandSource {
	private static int nextId;
	private final EntityType<?> type;
	private Level level;
	private final int id = ++nextId;
	protected UUID f_19820_ = UUID.randomUUID(); // uuid
	private double x, y, z;
	public double f_19854_, f_19855_, f_19856_; // xo, yo, zo
	public double f_19790_, f_19791_, f_19792_; // xOld, yOld, zOld
	private float yRot, xRot;
	public float f_19859_, f_19860_; // yRotO, xRotO
	private Vec3 deltaMovement = Vec3.f_82478_;
	private boolean onGround;
	public boolean f_19794_; // noPhysics
	public int f_19797_; // tickCount
	public float f_19787_, f_19867_; // walkDist, walkDistO
	public int f_19802_; // invulnerableTime
	private boolean removed;
	private AABB bb = new AABB(0, 0, 0, 0, 0, 0);
	protected final SynchedEntityData f_19804_; // entityData
	protected final RandomSource f_19796_ = RandomSource.m_216327_(); // random
	private boolean glowing, noGravity, invulnerable, invisible, silent, shiftKeyDown;
	private int remainingFireTicks;
	private Component customName;
	private CompoundTag persistentData;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;
	private boolean capabilitiesValid = true;

	public Entity(EntityType<?> type, Level level) {
		this.type = type;
		this.level = level;
		this.f_19804_ = new SynchedEntityData(this);
		m_8097_();
		m_6034_(0, 0, 0);
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.getCapabilities();
	}

	protected abstract void m_8097_(); // defineSynchedData

	protected abstract void m_7378_(CompoundTag tag); // readAdditionalSaveData

	protected abstract void m_7380_(CompoundTag tag); // addAdditionalSaveData

	public void m_7350_(EntityDataAccessor<?> key) { // onSyncedDataUpdated
	}

	public EntityType<?> m_6095_() { // getType
		return type;
	}

	public Level m_9236_() { // level
		return level;
	}

	public Level m_20193_() { // getCommandSenderWorld
		return level;
	}

	public void m_284535_(Level level) { // setLevel
		this.level = level;
	}

	public SynchedEntityData m_20088_() { // getEntityData
		return f_19804_;
	}

	public int m_19879_() { // getId
		return id;
	}

	public UUID m_20148_() { // getUUID
		return f_19820_;
	}

	public String m_20149_() { // getStringUUID
		return f_19820_.toString();
	}

	public void m_20084_(UUID uuid) { // setUUID
		this.f_19820_ = uuid;
	}

	// ---- position and motion ----

	public double m_20185_() { // getX
		return x;
	}

	public double m_20186_() { // getY
		return y;
	}

	public double m_20189_() { // getZ
		return z;
	}

	public Vec3 m_20182_() { // position
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() { // blockPosition
		return BlockPos.m_274561_(x, y, z);
	}

	/**
	 * Always 85% of the box height here, so a player (1.8 high) gets 1.53; in the game this is
	 * only the default, and players override it with 1.62.
	 */
	public float m_20192_() { // getEyeHeight
		return m_20206_() * 0.85F;
	}

	public double m_20188_() { // getEyeY
		return y + m_20192_();
	}

	public Vec3 m_146892_() { // getEyePosition
		return new Vec3(x, m_20188_(), z);
	}

	public void m_6034_(double x, double y, double z) { // setPos
		this.x = x;
		this.y = y;
		this.z = z;
		float w = m_20205_() / 2;
		bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
	}

	public void m_146884_(Vec3 pos) { // setPos
		m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
	}

	public void m_20219_(Vec3 pos) { // moveTo
		m_7678_(pos.f_82479_, pos.f_82480_, pos.f_82481_, yRot, xRot);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) { // moveTo
		m_6034_(x, y, z);
		f_19854_ = f_19790_ = x;
		f_19855_ = f_19791_ = y;
		f_19856_ = f_19792_ = z;
		m_146922_(yRot);
		m_146926_(xRot);
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void m_6021_(double x, double y, double z) { // teleportTo
		m_7678_(x, y, z, yRot, xRot);
	}

	public float m_146908_() { // getYRot
		return yRot;
	}

	public float m_146909_() { // getXRot
		return xRot;
	}

	public void m_146922_(float yRot) { // setYRot
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	public void m_146926_(float xRot) { // setXRot
		if (Float.isFinite(xRot))
			this.xRot = Mth.m_14036_(xRot % 360.0F, -90.0F, 90.0F);
	}

	public float m_6080_() { // getYHeadRot
		return 0;
	}

	public void m_5616_(float yHeadRot) { // setYHeadRot
	}

	public void m_5618_(float yBodyRot) { // setYBodyRot
	}

	/** The unit vector the entity looks along. */
	public Vec3 m_20154_() { // getLookAngle
		float pitch = xRot * Mth.PI / 180.0F, yaw = -yRot * Mth.PI / 180.0F;
		double cosYaw = Math.cos(yaw), sinYaw = Math.sin(yaw), cosPitch = Math.cos(pitch), sinPitch = Math.sin(pitch);
		return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
	}

	public Direction m_6350_() { // getDirection
		return Direction.m_122364_(yRot);
	}

	public Vec3 m_20184_() { // getDeltaMovement
		return deltaMovement;
	}

	public void m_20256_(Vec3 motion) { // setDeltaMovement
		this.deltaMovement = motion;
	}

	public void m_20334_(double x, double y, double z) { // setDeltaMovement
		m_20256_(new Vec3(x, y, z));
	}

	public void m_5997_(double x, double y, double z) { // push
		m_20256_(deltaMovement.m_82520_(x, y, z));
	}

	/** Moves by the motion, stopped by solid blocks (unless the entity has no physics). */
	public void m_6478_(MoverType type, Vec3 motion) { // move
		Vec3 moved = f_19794_ ? motion : m_198894_(this, motion, bb, level, List.of());
		m_6034_(x + moved.f_82479_, y + moved.f_82480_, z + moved.f_82481_);
		if (f_19794_)
			return;
		onGround = moved.f_82480_ != motion.f_82480_ && motion.f_82480_ < 0;
		deltaMovement = new Vec3(moved.f_82479_ != motion.f_82479_ ? 0 : deltaMovement.f_82479_, moved.f_82480_ != motion.f_82480_ ? 0 : deltaMovement.f_82480_,
				moved.f_82481_ != motion.f_82481_ ? 0 : deltaMovement.f_82481_);
		f_19787_ += (float) moved.m_165924_() * 0.6F;
	}

	public boolean m_20096_() { // onGround
		return onGround;
	}

	public void m_6853_(boolean onGround) { // setOnGround
		this.onGround = onGround;
	}

	public float m_20205_() { // getBbWidth
		return type.m_20680_();
	}

	public float m_20206_() { // getBbHeight
		return type.m_20678_();
	}

	public AABB m_20191_() { // getBoundingBox
		return bb;
	}

	public void m_20011_(AABB bb) { // setBoundingBox
		this.bb = bb;
	}

	/** The movement of a box cut short by the level's solid blocks (whole cubes): y first, then the larger of x and z. */
	public static Vec3 m_198894_(Entity entity, Vec3 movement, AABB box, Level level, List<?> shapes) { // collideBoundingBox
		double[] move = {movement.f_82479_, movement.f_82480_, movement.f_82481_};
		for (int axis : Math.abs(move[0]) < Math.abs(move[2]) ? new int[]{1, 2, 0} : new int[]{1, 0, 2}) {
			if (move[axis] == 0)
				continue;
			int a = (axis + 1) % 3, b = (axis + 2) % 3;
			double[] min = {box.f_82288_, box.f_82289_, box.f_82290_}, max = {box.f_82291_, box.f_82292_, box.f_82293_};
			double[] from = min.clone(), to = max.clone();
			if (move[axis] > 0)
				to[axis] += move[axis];
			else
				from[axis] += move[axis];
			for (int x = Mth.m_14107_(from[0]); x <= Mth.m_14107_(to[0]); x++)
				for (int y = Mth.m_14107_(from[1]); y <= Mth.m_14107_(to[1]); y++)
					for (int z = Mth.m_14107_(from[2]); z <= Mth.m_14107_(to[2]); z++) {
						int[] block = {x, y, z};
						if (level.m_8055_(new BlockPos(x, y, z)).m_60795_() || block[a] + 1 <= min[a] || block[a] >= max[a] || block[b] + 1 <= min[b] || block[b] >= max[b])
							continue;
						if (move[axis] > 0 && block[axis] >= max[axis] - 1.0E-7)
							move[axis] = Math.min(move[axis], block[axis] - max[axis]);
						else if (move[axis] < 0 && block[axis] + 1 <= min[axis] + 1.0E-7)
							move[axis] = Math.max(move[axis], block[axis] + 1 - min[axis]);
					}
			box = box.m_82386_(axis == 0 ? move[0] : 0, axis == 1 ? move[1] : 0, axis == 2 ? move[2] : 0);
		}
		return new Vec3(move[0], move[1], move[2]);
	}

	public double m_20238_(Vec3 pos) { // distanceToSqr
		return m_20182_().m_82557_(pos);
	}

	public double m_20275_(double x, double y, double z) { // distanceToSqr
		return m_20238_(new Vec3(x, y, z));
	}

	public double m_20280_(Entity other) { // distanceToSqr
		return m_20238_(other.m_20182_());
	}

	public float m_20270_(Entity other) { // distanceTo
		return (float) Math.sqrt(m_20280_(other));
	}

	/** A plain entity takes no damage; living ones override this. */
	public boolean m_6469_(DamageSource source, float amount) { // hurt
		return false;
	}

	/**
	 * Ignores the source, so an invulnerable entity resists everything here; the game lets
	 * creative players and damage types that bypass invulnerability, such as /kill, through.
	 */
	public boolean m_6673_(DamageSource source) { // isInvulnerableTo
		return m_213877_() || invulnerable;
	}

	// ---- flags ----

	public void m_20242_(boolean noGravity) { // setNoGravity
		this.noGravity = noGravity;
	}

	public boolean m_20068_() { // isNoGravity
		return noGravity;
	}

	public void m_146915_(boolean glowing) { // setGlowingTag
		this.glowing = glowing;
	}

	public boolean m_142038_() { // isCurrentlyGlowing
		return glowing;
	}

	public void m_20331_(boolean invulnerable) { // setInvulnerable
		this.invulnerable = invulnerable;
	}

	public boolean m_20147_() { // isInvulnerable
		return invulnerable;
	}

	public void m_6842_(boolean invisible) { // setInvisible
		this.invisible = invisible;
	}

	public boolean m_20145_() { // isInvisible
		return invisible;
	}

	public void m_20225_(boolean silent) { // setSilent
		this.silent = silent;
	}

	public boolean m_20067_() { // isSilent
		return silent;
	}

	/** Whether the player holds the sneak (shift) key; the host has no input, so its caller (a test) sets it. */
	public void m_20260_(boolean down) { // setShiftKeyDown
		this.shiftKeyDown = down;
	}

	public boolean m_6144_() { // isShiftKeyDown
		return shiftKeyDown;
	}

	public void m_20254_(int seconds) { // setSecondsOnFire
		remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
	}

	public void m_20095_() { // clearFire
		remainingFireTicks = 0;
	}

	/**
	 * Ignores fire immunity, so an ender dragon set alight counts as on fire here; the game always
	 * reports a fire-immune entity as not burning.
	 */
	public boolean m_6060_() { // isOnFire
		return remainingFireTicks > 0;
	}

	// ---- names ----

	public void m_6593_(Component name) { // setCustomName
		this.customName = name;
	}

	public Component m_7770_() { // getCustomName
		return customName;
	}

	public boolean m_8077_() { // hasCustomName
		return customName != null;
	}

	public Component m_7755_() { // getName
		return customName != null ? customName : type.m_20676_();
	}

	public Component m_5446_() { // getDisplayName
		return m_7755_();
	}

	@Override
	public void m_213846_(Component message) { // sendSystemMessage
	}

	@Override
	public boolean m_6999_() { // acceptsSuccess
		return true;
	}

	@Override
	public boolean m_7028_() { // acceptsFailure
		return true;
	}

	/** The server starts and stops showing this entity to a player as they come in and out of range. */
	public void m_6457_(ServerPlayer player) { // startSeenByPlayer
	}

	public void m_6452_(ServerPlayer player) { // stopSeenByPlayer
	}

	// ---- life ----

	public void m_8119_() { // tick
		m_6075_();
	}

	/**
	 * Only counts fire ticks down; the game also hurts a burning entity once a second and handles
	 * lava and falling out of the world in this step.
	 */
	public void m_6075_() { // baseTick
		f_19867_ = f_19787_;
		f_19859_ = yRot;
		f_19860_ = xRot;
		if (remainingFireTicks > 0)
			remainingFireTicks--;
		if (f_19802_ > 0)
			f_19802_--;
	}

	/** What the level does before each tick (before it counts the tick): the old position and rotation. */
	public void m_146867_() { // setOldPosAndRot
		f_19854_ = f_19790_ = x;
		f_19855_ = f_19791_ = y;
		f_19856_ = f_19792_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public void m_146870_() { // discard
		removed = true;
		invalidateCaps();
	}

	public void m_6074_() { // kill
		m_146870_();
	}

	public boolean m_213877_() { // isRemoved
		return removed;
	}

	public boolean m_6084_() { // isAlive
		return !removed;
	}

	// ---- saving ----

	public CompoundTag m_20240_(CompoundTag tag) { // saveWithoutId
		ListTag pos = new ListTag();
		for (double d : new double[]{x, y, z})
			pos.add(new NumericTag(NumericTag.DOUBLE, d));
		tag.m_128365_("Pos", pos);
		ListTag motion = new ListTag();
		for (double d : new double[]{deltaMovement.f_82479_, deltaMovement.f_82480_, deltaMovement.f_82481_})
			motion.add(new NumericTag(NumericTag.DOUBLE, d));
		tag.m_128365_("Motion", motion);
		tag.m_128350_("YRot", yRot);
		tag.m_128350_("XRot", xRot);
		tag.m_128362_("UUID", f_19820_);
		tag.m_128379_("NoGravity", noGravity);
		tag.m_128379_("Invulnerable", invulnerable);
		tag.m_128379_("Silent", silent);
		tag.m_128379_("Glowing", glowing);
		// Stores the name as plain text, and load reads it back as a literal, so styling is lost;
		// the game saves the component as JSON.
		if (customName != null)
			tag.m_128359_("CustomName", customName.getString());
		if (persistentData != null)
			tag.m_128365_("ForgeData", persistentData.m_6426_());
		CompoundTag caps = new CompoundTag();
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable<?> s)
				caps.m_128365_(key.toString(), s.serializeNBT());
		});
		tag.m_128365_("ForgeCaps", caps);
		m_7380_(tag);
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void m_20258_(CompoundTag tag) { // load
		ListTag pos = tag.m_128437_("Pos", NumericTag.DOUBLE);
		ListTag motion = tag.m_128437_("Motion", NumericTag.DOUBLE);
		m_7678_(pos.m_128772_(0), pos.m_128772_(1), pos.m_128772_(2), tag.m_128457_("YRot"), tag.m_128457_("XRot"));
		m_20334_(motion.m_128772_(0), motion.m_128772_(1), motion.m_128772_(2));
		if (tag.m_128403_("UUID"))
			f_19820_ = tag.m_128342_("UUID");
		noGravity = tag.m_128471_("NoGravity");
		invulnerable = tag.m_128471_("Invulnerable");
		silent = tag.m_128471_("Silent");
		glowing = tag.m_128471_("Glowing");
		if (tag.m_128441_("CustomName"))
			customName = Component.m_237113_(tag.m_128461_("CustomName"));
		if (tag.m_128441_("ForgeData"))
			persistentData = tag.m_128469_("ForgeData");
		CompoundTag caps = tag.m_128469_("ForgeCaps");
		capabilities.forEach((key, provider) -> {
			if (provider instanceof INBTSerializable s && caps.m_128441_(key.toString()))
				s.deserializeNBT(caps.m_128423_(key.toString()));
		});
		m_7378_(tag);
	}

	// ---- Forge ----

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		if (!capabilitiesValid)
			return LazyOptional.empty();
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent())
				return found;
		}
		return LazyOptional.empty();
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap) {
		return getCapability(cap, null);
	}

	public void invalidateCaps() {
		capabilitiesValid = false;
	}

	public void reviveCaps() {
		capabilitiesValid = true;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "['" + m_7755_().getString() + "'/" + id + ", x=" + String.format("%.2f", x) + ", y=" + String.format("%.2f", y) + ", z=" + String.format("%.2f", z) + "]";
	}
}
