// Stand-in for Minecraft 1.20.1 (Forge 47): draws the level of the client each frame (its particles) and gives
// the light at a block; there is no light engine. Not the game's code.
package net.minecraft.client.renderer;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;

public class LevelRenderer {
	private final Minecraft minecraft;

	public LevelRenderer(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** The level as seen from the camera. */
	public void renderLevel(Camera camera, float partialTick) {
		minecraft.particleEngine.render(camera, partialTick);
	}

	/** Packed light (sky << 20 | block << 4): the sky lights every open block fully, no block gives light. */
	public static int m_109541_(LevelAccessor level, BlockPos pos) { // getLightColor
		return level.m_8055_(pos).m_60795_() ? 15 << 20 : 0;
	}
}
