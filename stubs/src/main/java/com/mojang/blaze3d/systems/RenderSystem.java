// Stand-in for Minecraft 1.20.1 (Forge 47): the render state (shader, blending, depth writes, shader colour and
// fog), kept in fields; nothing reaches a GPU. Not the game's code.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.renderer.ShaderInstance;

import java.util.function.Supplier;

public class RenderSystem {
	private static ShaderInstance shader;
	private static boolean blend;
	private static final int[] blendFunc = {1, 0, 1, 0};
	private static boolean depthMask = true;
	private static final float[] shaderColor = {1, 1, 1, 1};
	private static float fogStart;

	public static void setShader(Supplier<ShaderInstance> supplier) {
		shader = supplier.get();
	}

	public static ShaderInstance getShader() {
		return shader;
	}

	public static void enableBlend() {
		blend = true;
	}

	public static void disableBlend() {
		blend = false;
	}

	public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
		blendFuncSeparate(source.value, dest.value, source.value, dest.value);
	}

	public static void blendFuncSeparate(int source, int dest, int sourceAlpha, int destAlpha) {
		blendFunc[0] = source;
		blendFunc[1] = dest;
		blendFunc[2] = sourceAlpha;
		blendFunc[3] = destAlpha;
	}

	public static void defaultBlendFunc() {
		blendFuncSeparate(GlStateManager.SourceFactor.SRC_ALPHA.value, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA.value,
				GlStateManager.SourceFactor.ONE.value, GlStateManager.DestFactor.ZERO.value);
	}

	public static void depthMask(boolean write) {
		depthMask = write;
	}

	public static void setShaderColor(float r, float g, float b, float a) {
		shaderColor[0] = r;
		shaderColor[1] = g;
		shaderColor[2] = b;
		shaderColor[3] = a;
	}

	public static void setShaderFogStart(float start) {
		fogStart = start;
	}
}
