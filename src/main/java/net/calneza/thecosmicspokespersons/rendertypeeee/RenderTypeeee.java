/*
 * Particle render type shared through INSTANCE that differs from the other two by binding a shader
 * from ShaderProcedure and keeping depth writes on. Teardown only draws the batch, since setup
 * left no depth change to undo.
 */
package net.calneza.thecosmicspokespersons.rendertypeeee;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.calneza.thecosmicspokespersons.procedures.ShaderProcedure;

/**
 * Translucent particle quads drawn with the mod's own particlee shader, which ShaderProcedure
 * loads when the client registers its shaders.
 */
@OnlyIn(Dist.CLIENT)
public class RenderTypeeee implements ParticleRenderType {
	public static final RenderTypeeee INSTANCE = new RenderTypeeee();

	@Override
	public void m_6505_(BufferBuilder builder, TextureManager textureManager) {
		// setShader keeps the supplier, so getPARTICLE is read when the batch is drawn, not when
		// this line runs.
		RenderSystem.setShader(ShaderProcedure::getPARTICLE);
		RenderSystem.depthMask(true);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
	}

	@Override
	public void m_6294_(Tesselator tesselator) {
		tesselator.m_85914_();
	}
}
