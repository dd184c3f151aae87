// Stand-in for Minecraft 1.20.1 (Forge 47): the point of view of a frame; not the game's code.
package net.minecraft.client;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Quaternionf;

public class Camera {
	private Vec3 position = Vec3.f_82478_;
	private final Quaternionf rotation = new Quaternionf();

	/** At the entity's eyes, between its last and current position, turned its way. */
	public void setup(Entity entity, float partialTick) {
		// Always first person; the game's camera can also be detached.
		position = new Vec3(Mth.m_14139_(partialTick, entity.f_19854_, entity.m_20185_()),
				Mth.m_14139_(partialTick, entity.f_19855_, entity.m_20186_()) + entity.m_20192_(), Mth.m_14139_(partialTick, entity.f_19856_, entity.m_20189_()));
		float toRadians = (float) Math.PI / 180.0F;
		rotation.rotationYXZ(-entity.m_146908_() * toRadians, entity.m_146909_() * toRadians, 0.0F);
	}

	public Vec3 m_90583_() { // getPosition
		return position;
	}

	public Quaternionf m_253121_() { // rotation
		return rotation;
	}
}
