// Stand-in for Minecraft 1.20.1 (Forge 47): draws text with the glyphs of its font sets: each glyph is its box in the
// text's colour, written to the GUI's batch of the buffers given (glyph images, display modes, backgrounds and light
// are not rebuilt); not the game's code.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.VertexConsumer;
import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import org.joml.Matrix4f;

import java.util.function.Function;

public class Font {
	private static final ResourceLocation DEFAULT_FONT = new ResourceLocation("minecraft", "default");
	public final int f_92710_ = 9; // lineHeight
	private final Function<ResourceLocation, FontSet> f_92713_; // fonts

	/** filterFishyGlyphs: whether glyphs too big for a line are left out, which is not rebuilt. */
	public Font(Function<ResourceLocation, FontSet> fonts, boolean filterFishyGlyphs) {
		this.f_92713_ = fonts;
	}

	/** The advances of the characters, formatting codes left out, rounded up. */
	public int m_92895_(String text) { // width
		FontSet fontSet = f_92713_.apply(DEFAULT_FONT);
		float width = 0;
		for (int codePoint : ChatFormatting.m_126649_(text).codePoints().toArray())
			width += fontSet.advance(codePoint);
		return Mth.m_14167_(width);
	}

	/** Draws the text (formatting codes left out); returns the x where it ends. */
	public int m_271703_(String text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int light) { // drawInBatch
		// The game turns §-codes into colours and styles; here they are dropped and the given
		// colour is used.
		return draw(Component.m_237113_(ChatFormatting.m_126649_(text)).m_7532_(), x, y, color, shadow, pose, buffers);
	}

	public int m_272191_(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffers, DisplayMode mode, int backgroundColor, int light) { // drawInBatch
		return draw(text, x, y, color, shadow, pose, buffers);
	}

	/** The shadow, a quarter as bright, one pixel down and right; then the text. The end x counts the shadow's pixel. */
	private int draw(FormattedCharSequence text, float x, float y, int color, boolean shadow, Matrix4f pose, MultiBufferSource buffers) {
		// Unlike the game, a colour with alpha below 4 is not made opaque.
		VertexConsumer consumer = buffers.m_6299_(RenderType.m_285907_());
		if (shadow)
			glyphs(text, x + 1, y + 1, (color & 0xFCFCFC) >> 2 | color & 0xFF000000, pose, consumer);
		return (int) glyphs(text, x, y, color, pose, consumer) + (shadow ? 1 : 0);
	}

	private float glyphs(FormattedCharSequence text, float x, float y, int color, Matrix4f pose, VertexConsumer consumer) {
		FontSet fontSet = f_92713_.apply(DEFAULT_FONT);
		float[] pen = {x};
		text.m_13731_((index, style, codePoint) -> {
			float advance = fontSet.advance(codePoint);
			float[][] corners = {{pen[0], y}, {pen[0], y + 8}, {pen[0] + advance - 1, y + 8}, {pen[0] + advance - 1, y}};
			for (float[] corner : corners)
				consumer.m_252986_(pose, corner[0], corner[1], 0).m_6122_(color >> 16 & 255, color >> 8 & 255, color & 255, color >>> 24).m_5752_();
			pen[0] += advance;
			return true;
		});
		return pen[0];
	}

	public enum DisplayMode {
		NORMAL
	}
}
