/*
 * Draws text one character at a time with a shaking, colour-shifting look. The string and
 * Component entry points both turn their input into a FormattedCharSequence and pass it to the
 * sequence overload. That overload reduces the sequence to plain code points. For each character
 * it calls the parent's string draw five times: once with shadow, a small random offset and a
 * clock-driven hue, then four times without shadow, with larger offsets, in a flickering blue.
 */
package net.calneza.thecosmicspokespersons;

import java.awt.Color;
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

public class Customtexttest extends Font {
    public static float tick = 0;

    public Customtexttest(Function<ResourceLocation, FontSet> fontSetFunction, boolean mono) {
        super(fontSetFunction, mono);
    }

    /**
     * Reads the default client Font's private font-set function by reflection and builds a new
     * non-mono instance around it, so the client font must already exist; each call returns a
     * fresh object, and any reflection failure is rethrown as a RuntimeException.
     */
    public static Customtexttest getFont() {
        try {
            // 获取默认字体实例
            Font defaultFont = Minecraft.m_91087_().f_91062_;
            Field fontsField = ObfuscationReflectionHelper.findField(Font.class,"f_92713_");
            Function<ResourceLocation, FontSet> fonts = (Function<ResourceLocation, FontSet>) fontsField.get(defaultFont);

            return new Customtexttest(fonts, false); // 正确调用父类构造
        } catch (Exception e) {
            throw new RuntimeException("Unable to access font data via reflection", e);
        }
    }
    /**
     * Blue is 200 plus 50 times the cosine of the raw millisecond count, so it stays between 150
     * and 250; the cosine argument moves one radian per millisecond, so the value jumps between
     * frames instead of fading.
     */
    public static int getColor2() {
        return BossbartestProcedure.rgba(
                9,
                0,
                200 + (int) (Math.cos(milliTime()) * 50),
                255
        );
    }
    // 核心渲染逻辑
    public int m_272191_(@NotNull FormattedCharSequence formattedCharSequence, float x, float y,
                          int rgb, boolean shadow, @NotNull Matrix4f matrix4f,
                          @NotNull MultiBufferSource multiBufferSource, @NotNull Font.DisplayMode mode,
                          int bgColor, int packedLight) {

        // 提取原始字符串（含格式符）
        StringBuilder stringBuilder = new StringBuilder();
        // Only code points are kept and each character's style is dropped, so the input's own
        // colours and formatting never reach the output; returning true lets the visit run to the
        // end.
        formattedCharSequence.m_13731_((index1, style, codePoint) -> {
            stringBuilder.appendCodePoint(codePoint);
            return true;
        });
        String text = ChatFormatting.m_126649_(stringBuilder.toString());

        if (text != null) {
            // 逐字符渲染逻辑
            int textLength = text.length();
            for (int index = 0; index < textLength; index++) {
                String s = String.valueOf(text.charAt(index));

                // 颜色处理块
                // 获取当前时间（毫秒）
                {
                    // 色相偏移（每个字符不同相位）
                    float hueOffset = (Util.m_137550_() / 3000f) +
                            (1.0f / textLength) * index;

                    // 确保色相在 0.0-1.0 范围内
                    hueOffset %= 1.0f;
                }
                // 位移计算块
                // 生成 ±0.1 的随机位移
                float yOffset = Mth.m_216271_(RandomSource.m_216327_(), -10, 10) / 100f;
                // Integers from -10 to 10 divided by 100 give ±0.1, which the draw scales by 6 to
                // at most 0.6 units of shift per axis.
                float xOffset = Mth.m_216271_(RandomSource.m_216327_(), -10, 10) / 100f;

                // 绘制主字符（带阴影）
                int color;
                for (int _i = 0; _i < 1; _i++) {
                    // The hue makes a full turn every 700 ms, so 350 ms into a cycle it is 0.5;
                    // the argument passed to getColor has no effect on the result.
                    color=getColor(1);
                    // 按位移偏移绘制
                    super.m_271703_(s, x + xOffset * 6f, y + yOffset * 6f,
                            color, true, matrix4f, multiBufferSource,
                            mode, bgColor, 15728880);
                }
                color = BossbartestProcedure.rgba(255, 0, 0, 100);
                // 叠加四层更大幅度（±0.3）的抖动重影
                for (int _i = 0; _i < 4; _i++) {
                    // Ghost offsets span ±0.3, or ±1.8 after the ×6 scale, three times the main
                    // copy's range.
                    yOffset = Mth.m_216271_(RandomSource.m_216327_(), -30, 30) / 100f;
                    xOffset = Mth.m_216271_(RandomSource.m_216327_(), -30, 30) / 100f;

                    // Like the main copy, the ghosts use a fixed packed light value rather than
                    // the packedLight argument.
                    super.m_271703_(s, x + xOffset * 6f, y + yOffset * 6f,
                            getColor2(), false, matrix4f, multiBufferSource,
                            mode, bgColor, 15728880);
                }

                // 更新X坐标（考虑字符宽度）
                x += m_92895_(s);
            }
        }
        // x has advanced by each character's width, so the result is the truncated right edge:
        // starting at 10.0 with three characters of width 6 it returns 28.
        return (int) x;
    }

    // 基础方法重写（保持原版逻辑入口）


    @Override
    public int m_271703_(@NotNull String text, float x, float y, int rgb, boolean shadow, @NotNull Matrix4f matrix4f, @NotNull MultiBufferSource source, @NotNull Font.DisplayMode mode, int bgColor, int packedLight) {
        // Plain strings are wrapped as a literal Component so they take the same per-character
        // path; the rgb and shadow values are passed on but do not decide the output's colours or
        // shadow.
        return this.m_272191_(Component.m_237113_(text).m_7532_(), x, y, rgb, shadow, matrix4f, source, mode, bgColor, packedLight);
    }

    public int m_272077_(@NotNull Component component, float x, float y, int rgb, boolean shadow, @NotNull Matrix4f matrix4f, @NotNull MultiBufferSource source, @NotNull Font.DisplayMode mode, int bgColor, int packedLight) {
        return this.m_272191_(component.m_7532_(), x, y, rgb, shadow, matrix4f, source, mode, bgColor, packedLight);
    }

    // 工具方法
    public static long milliTime() {
        return System.nanoTime() / 1000000L;
    }

    public static int getColor(float index) {
        return Color.HSBtoRGB(((milliTime() / 700.0f) % 1.0f), 0.8f, 0.8f);
    }
}
