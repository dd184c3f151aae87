/*
 * Particle render type shared through INSTANCE whose setup and teardown methods form a pair. Setup
 * switches blending to SRC_ALPHA with ONE and stops depth writes before starting a quad batch;
 * teardown draws the batch and restores both.
 */
package net.calneza.thecosmicspokespersons.rendertypeee;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Glowing particle quads: colours add up (additive blending) and no depth is written, for flashes,
 * lasers and shockwaves.
 */
@OnlyIn(Dist.CLIENT)
public class RenderTypeee implements ParticleRenderType {
	public static final RenderTypeee INSTANCE = new RenderTypeee();

	@Override
	public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		// SRC_ALPHA times ONE adds each fragment's colour, scaled by its alpha, onto what is
		// already there. Overlapping quads grow brighter, and fully transparent pixels add
		// nothing.
		RenderSystem.blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE);
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
	}

	@Override
	public void m_6294_(Tesselator tesselator) {
		tesselator.m_85914_();
		// Restoring the default blend function matters: otherwise whatever draws next would keep
		// adding colours.
		RenderSystem.defaultBlendFunc();
		RenderSystem.depthMask(true);
	}
}
