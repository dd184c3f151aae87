// Stand-in for Minecraft 1.20.1 (Forge 47): draws one kind of entity each frame; not the game's code.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;

public abstract class EntityRenderer<T extends Entity> {
	/** The radius of the shadow under the entity (shadows are not drawn in the stand-in). */
	protected float f_114477_; // shadowRadius

	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	/** Near enough for its size (64 blocks per block of its box) and in view of the camera. */
	public boolean m_5523_(T entity, Frustum frustum, double camX, double camY, double camZ) { // shouldRender
		AABB box = entity.m_20191_();
		// The game also scales this by its view-scale setting and skips the frustum test for
		// noCulling entities.
		double range = (box.f_82291_ - box.f_82288_ + box.f_82292_ - box.f_82289_ + box.f_82293_ - box.f_82290_) / 3.0 * 64.0;
		return entity.m_20275_(camX, camY, camZ) < range * range && frustum.isVisible(box.m_82400_(0.5));
	}

	/** The name tag would be drawn here; text is not rebuilt. */
	public void m_7392_(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) { // render
	}

	public abstract ResourceLocation m_5478_(T entity); // getTextureLocation
}
