// Stand-in for Minecraft 1.20.1 (Forge 47): what the GUI draws with in a frame (fills, textures, text) through its
// pose, into the frame's buffers, whose batches are discarded when drawn. Each call is also recorded as a line for the
// host to read. Not the game's code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix4f;
import org.joml.Vector3f;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
	private final MultiBufferSource.BufferSource bufferSource;
	private final PoseStack pose = new PoseStack();
	/**
	 * What was drawn, in order, at the screen's coordinates (after the pose): "fill X0 Y0 X1 Y1 AARRGGBB",
	 * "blit TEXTURE X Y WIDTH HEIGHT", "text X Y AARRGGBB TEXT".
	 */
	public final List<String> drawn = new ArrayList<>();

	public GuiGraphics(MultiBufferSource.BufferSource bufferSource) {
		this.bufferSource = bufferSource;
	}

	public PoseStack m_280168_() { // pose
		return pose;
	}

	public void m_280509_(int x0, int y0, int x1, int y1, int color) { // fill
		m_285944_(RenderType.m_285907_(), x0, y0, x1, y1, color);
	}

	/** The rectangle between two corners, given in either order. */
	public void m_285944_(RenderType type, int x0, int y0, int x1, int y1, int color) { // fill
		int left = Math.min(x0, x1), right = Math.max(x0, x1), top = Math.min(y0, y1), bottom = Math.max(y0, y1);
		Matrix4f matrix = pose.m_85850_().m_252922_();
		// Unlike the game, which draws a fill at once outside a managed batch, this waits in the
		// buffers until flush.
		VertexConsumer consumer = bufferSource.m_6299_(type);
		for (int[] corner : new int[][] {{left, top}, {left, bottom}, {right, bottom}, {right, top}})
			consumer.m_252986_(matrix, corner[0], corner[1], 0).m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).m_5752_();
		drawn.add("fill " + at(left, top) + " " + at(right, bottom) + " " + String.format("%08x", color));
	}

	/** The region (u, v, width, height) of a texture of the given size, drawn at x, y at the same size. */
	public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) { // blit
		RenderSystem.setShaderTexture(0, texture);
		Matrix4f matrix = pose.m_85850_().m_252922_();
		BufferBuilder builder = Tesselator.m_85913_().m_85915_();
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.POSITION_TEX);
		float u0 = u / textureWidth, u1 = (u + width) / textureWidth, v0 = v / textureHeight, v1 = (v + height) / textureHeight;
		builder.m_252986_(matrix, x, y, 0).m_7421_(u0, v0).m_5752_();
		builder.m_252986_(matrix, x, y + height, 0).m_7421_(u0, v1).m_5752_();
		builder.m_252986_(matrix, x + width, y + height, 0).m_7421_(u1, v1).m_5752_();
		builder.m_252986_(matrix, x + width, y, 0).m_7421_(u1, v0).m_5752_();
		Tesselator.m_85913_().m_85914_();
		drawn.add("blit " + texture + " " + at(x, y) + " " + width + " " + height);
	}

	/** With a shadow; returns the x where the text ends. */
	public int m_280488_(Font font, String text, int x, int y, int color) { // drawString
		drawn.add("text " + at(x, y) + " " + String.format("%08x", color) + " " + text);
		// Text also waits for flush; the game draws it at once outside a managed batch.
		return font.m_271703_(text, x, y, color, true, pose.m_85850_().m_252922_(), bufferSource, Font.DisplayMode.NORMAL, 0, 15728880);
	}

	public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) { // drawString
		drawn.add("text " + at(x, y) + " " + String.format("%08x", color) + " " + text.getString());
		return font.m_272191_(text.m_7532_(), x, y, color, shadow, pose.m_85850_().m_252922_(), bufferSource, Font.DisplayMode.NORMAL, 0, 15728880);
	}

	/** Draws the batches written so far. */
	public void flush() {
		bufferSource.endBatch();
	}

	private String at(int x, int y) {
		Vector3f at = pose.m_85850_().m_252922_().transformPosition(x, y, 0, new Vector3f());
		return Math.round(at.x) + " " + Math.round(at.y);
	}
}
