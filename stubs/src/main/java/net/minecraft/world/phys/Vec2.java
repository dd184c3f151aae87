// Stand-in for Minecraft 1.20.1 (Forge 47): a pair of rotation angles, not the game's code.
package net.minecraft.world.phys;

public class Vec2 {
	public static final Vec2 f_82462_ = new Vec2(0, 0); // ZERO
	public final float f_82470_; // x
	public final float f_82471_; // y

	public Vec2(float x, float y) {
		this.f_82470_ = x;
		this.f_82471_ = y;
	}
}
