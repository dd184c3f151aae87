// Stand-in for Minecraft 1.20.1 (Forge 47): a camera-facing particle that shows a sprite of the particle atlas;
// not the game's code.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends SingleQuadParticle {
	protected TextureAtlasSprite f_108321_; // sprite

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected void m_108337_(TextureAtlasSprite sprite) { // setSprite
		f_108321_ = sprite;
	}

	public void m_108335_(SpriteSet sprites) { // pickSprite
		m_108337_(sprites.m_213979_(f_107223_));
	}

	public void m_108339_(SpriteSet sprites) { // setSpriteFromAge
		if (!f_107220_)
			m_108337_(sprites.m_5819_(f_107224_, f_107225_));
	}

	@Override
	protected float m_5970_() { // getU0
		return f_108321_.u0;
	}

	@Override
	protected float m_5952_() { // getU1
		return f_108321_.u1;
	}

	@Override
	protected float m_5951_() { // getV0
		return f_108321_.v0;
	}

	@Override
	protected float m_5950_() { // getV1
		return f_108321_.v1;
	}
}
