// Stand-in for Minecraft 1.20.1 (Forge 47): how a batch of particles is drawn: it sets the render state and
// begins the buffer, then ends it; not the game's code.
package net.minecraft.client.particle;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.texture.TextureManager;

public interface ParticleRenderType {
	ParticleRenderType f_107430_ = opaqueSheet(); // PARTICLE_SHEET_OPAQUE
	ParticleRenderType f_107432_ = opaqueSheet(); // PARTICLE_SHEET_LIT

	void m_6505_(BufferBuilder builder, TextureManager textures); // begin

	void m_6294_(Tesselator tesselator); // end

	private static ParticleRenderType opaqueSheet() {
		return new ParticleRenderType() {
			@Override
			public void m_6505_(BufferBuilder builder, TextureManager textures) {
				// Sets no texture; the game binds the particle atlas here.
				RenderSystem.depthMask(true);
				RenderSystem.disableBlend();
				builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85813_);
			}

			@Override
			public void m_6294_(Tesselator tesselator) {
				tesselator.m_85914_();
			}
		};
	}
}
