/*
 * Draws text with a shaking red-blue glitch look, one character at a time. Strings and Components
 * are both turned into a FormattedCharSequence and passed to the sequence overload. That overload
 * flattens the sequence to plain code points. Each character is drawn five times through the
 * parent's string draw: first with shadow and a small random offset, then four times without
 * shadow and with wider offsets. All five copies use the same flickering blue from getColor,
 * sampled anew for each draw.
 */
package net.calneza.thecosmicspokespersons;

import java.lang.reflect.Field;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.font.FontSet;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.calneza.thecosmicspokespersons.procedures.BossbartestProcedure;

import org.jetbrains.annotations.NotNull;
import org.joml.Matrix4f;

public class Goctext extends Font {
    public static float tick=0;
    public Goctext(Function<ResourceLocation, FontSet> fontSetFunction, boolean mono) {
        super(fontSetFunction, mono);
    }
    /**
     * Copies the font-set function from the default client Font by reflection into a new non-mono
     * instance; the client font must already be set up, and a reflection failure surfaces as a
     * RuntimeException.
     */
    public static Goctext getFont() {
        try {

            Font defaultFont = Minecraft.m_91087_().f_91062_;
            Field fontsField = ObfuscationReflectionHelper.findField(Font.class,  "f_92713_");
            Function<ResourceLocation, FontSet> fonts = (Function<ResourceLocation, FontSet>) fontsField.get(defaultFont);

            return new Goctext(fonts, false); // 正确调用父类构造
        } catch (Exception e) {
            throw new RuntimeException("Unable to access font data via reflection", e);
        }
    }
    /**
     * Milliseconds from the monotonic nanosecond clock; only differences are meaningful, not wall
     * time.
     */
    public static long milliTime() {
        return System.nanoTime() / 1000000L;
    }
    /**
     * Blue flickers between 100 and 300 with the cosine of the time; rgba wraps a value past 255
     * modulo 256.
     */
    public static int getColor() {
        return BossbartestProcedure.rgba(
                9,
                0,
                200 + (int) (Math.cos(milliTime()) * 100),
                255
        );
    }
    
    // 重写核心渲染方法

    public int m_272191_(@NotNull FormattedCharSequence formattedCharSequence, float x, float y,
                          int rgb, boolean shadow, @NotNull Matrix4f matrix4f,
                          @NotNull MultiBufferSource multiBufferSource, @NotNull Font.DisplayMode mode,
                          int bgColor, int packedLight) {

        // 提取原始字符串（含格式符）
        StringBuilder stringBuilder = new StringBuilder();
        // The sink keeps each code point and drops its style, so input colours and formatting are
        // lost; returning true continues to the last character.
        formattedCharSequence.m_13731_((index, style, codePoint) -> {
            stringBuilder.appendCodePoint(codePoint);
            return true;
        });
        String text = ChatFormatting.m_126649_(stringBuilder.toString());

        if (text != null) {
            // 逐字符渲染逻辑
            int textLength = text.length();
            // Each character is taken separately so every one gets its own random offsets and
            // colour samples.
            for (int index = 0; index < textLength; index++) {
                String s = String.valueOf(text.charAt(index));
                int color;
                // 颜色处理块
                {
                    // 获取当前时间（毫秒）
                    float msTime = Util.m_137550_();

                    // 色相偏移（每个字符不同相位）
                    float hueOffset = (msTime / 3000f) +
                            (1.0f / textLength) * index;

                    // 确保色相在 0.0-1.0 范围内
                    hueOffset %= 1.0f;
                }

                // 位移计算块
                // 生成 ±0.1 的随机位移
                float yOffset = Mth.m_216271_(RandomSource.m_216327_(), -10, 10) / 100f;
                // Values from -10 to 10 over 100 give ±0.1, scaled by 6 below to a shift of at
                // most 0.6 units.
                float xOffset = Mth.m_216271_(RandomSource.m_216327_(), -10, 10) / 100f;

                color = BossbartestProcedure.rgba(
                    255,
                    0,
                    0,
                    255
            );
                // 绘制主字符（带阴影）
                for (int _i = 0; _i < 1; _i++) {
                    // 按位移偏移绘制
                    super.m_271703_(s, x + xOffset * 6f, y + yOffset * 6f,
                            getColor(), true, matrix4f, multiBufferSource,
                            mode, bgColor, 15728880);
                }
                color = BossbartestProcedure.rgba(255, 0, 0, 100);
                // 叠加四层更大幅度（±0.3）的抖动重影
                for (int _i = 0; _i < 4; _i++) {
                    // Ghost copies jitter by up to ±0.3, which becomes ±1.8 after the ×6 scale, so
                    // they spread around the main glyph.
                    yOffset = Mth.m_216271_(RandomSource.m_216327_(), -30, 30) / 100f;
                    xOffset = Mth.m_216271_(RandomSource.m_216327_(), -30, 30) / 100f;

                    // getColor is called again for every ghost, so the blue can differ between
                    // layers drawn in the same frame.
                    super.m_271703_(s, x + xOffset * 6f, y + yOffset * 6f,
                            getColor(), false, matrix4f, multiBufferSource,
                            mode, bgColor, 15728880);
                }

                // 更新X坐标（考虑字符宽度）
                x += m_92895_(s);
            }
        }

        // The return is the position after the last character, cut to an int, for example 10.5
        // plus two widths of 6 gives 22.
        return (int) x;
    }

    // 统一委托入口
    @Override
    public int m_271703_(@NotNull String text, float x, float y, int rgb, boolean shadow,
                          @NotNull Matrix4f matrix, @NotNull MultiBufferSource buffer, 
                          @NotNull Font.DisplayMode mode, int bgColor, int packedLight) {
        // The rgb, shadow and packedLight arguments are forwarded but the drawing uses its own
        // colours, shadow flags and fixed light.
        return m_272191_(Component.m_237113_(text).m_7532_(), x, y, rgb, shadow,
                matrix, buffer, mode, bgColor, packedLight);
    }

    public int m_272077_(@NotNull Component component, float x, float y, int rgb, boolean shadow,
            @NotNull Matrix4f matrix, @NotNull MultiBufferSource buffer, 
            @NotNull Font.DisplayMode mode, int bgColor, int packedLight) {
        // Components get the same per-character treatment by converting to their visual-order
        // sequence first.
        return m_272191_(component.m_7532_(), x, y, rgb, shadow,
        matrix, buffer, mode, bgColor, packedLight);
    }
}
