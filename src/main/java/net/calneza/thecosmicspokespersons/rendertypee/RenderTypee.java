/*
 * Particle render type used through the single INSTANCE. m_6505_ sets blend and depth state and
 * starts the builder on quads in DefaultVertexFormat.f_85813_; m_6294_ draws the batch and undoes
 * the depth change, so the two must run as a pair.
 */
package net.calneza.thecosmicspokespersons.rendertypee;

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
 * Translucent particle quads that do not write depth, so the sky sphere and smoke never hide what
 * is behind them.
 */
@OnlyIn(Dist.CLIENT)
public class RenderTypee implements ParticleRenderType {
	public static final RenderTypee INSTANCE = new RenderTypee();

	@Override
	public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
	}

	@Override
	public void m_6294_(Tesselator tesselator) {
		// The draw comes before depthMask is turned back on, so this batch itself never writes
		// depth.
		tesselator.m_85914_();
		RenderSystem.depthMask(true);
	}
}
