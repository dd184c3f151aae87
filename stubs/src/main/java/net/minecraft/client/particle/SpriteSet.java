// Stand-in for Minecraft 1.20.1 (Forge 47): the sprites a particle type may show; not the game's code.
package net.minecraft.client.particle;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.RandomSource;

public interface SpriteSet {
	/** The sprite for a point of a life: age 0 gives the first, age = lifetime the last. */
	TextureAtlasSprite m_5819_(int age, int lifetime); // get

	TextureAtlasSprite m_213979_(RandomSource random); // get
}
