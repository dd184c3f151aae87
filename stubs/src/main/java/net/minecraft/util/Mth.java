// Stand-in for Minecraft 1.20.1 (Forge 47): maths helpers, not the game's code.
package net.minecraft.util;

/**
 * This mostly matches the game. The exception is sin and cos, which call Math exactly here, while
 * the game's read a 65536-entry lookup table and so round the angle.
 */
public class Mth {
	public static final float PI = (float) Math.PI;

	public static java.util.UUID m_14062_() { // createInsecureUUID
		return java.util.UUID.randomUUID();
	}

	public static float m_14031_(float a) { // sin
		return (float) Math.sin(a);
	}

	public static float m_14089_(float a) { // cos
		return (float) Math.cos(a);
	}

	public static int m_14040_(int a) { // abs
		return Math.abs(a);
	}

	public static float m_14154_(float a) { // abs
		return Math.abs(a);
	}

	public static double m_14136_(double y, double x) { // atan2
		return Math.atan2(y, x);
	}

	public static double m_14139_(double t, double a, double b) { // lerp
		return a + t * (b - a);
	}

	public static float m_14179_(float t, float a, float b) { // lerp
		return a + t * (b - a);
	}

	public static float m_14177_(float deg) { // wrapDegrees
		float f = deg % 360.0F;
		if (f >= 180.0F)
			f -= 360.0F;
		if (f < -180.0F)
			f += 360.0F;
		return f;
	}

	public static double m_144952_(double a) { // square
		return a * a;
	}

	public static float m_216267_(RandomSource r, float min, float max) { // randomBetween
		return r.m_188501_() * (max - min) + min;
	}

	public static int m_216271_(RandomSource r, int min, int max) { // nextInt
		return min >= max ? min : r.m_188503_(max - min + 1) + min;
	}

	public static double m_216263_(RandomSource r, double min, double max) { // nextDouble
		return min >= max ? min : r.m_188500_() * (max - min) + min;
	}

	public static float m_14036_(float v, float min, float max) { // clamp
		return v < min ? min : Math.min(v, max);
	}

	public static double m_14008_(double v, double min, double max) { // clamp
		return v < min ? min : Math.min(v, max);
	}

	public static int m_14045_(int v, int min, int max) { // clamp
		return Math.min(Math.max(v, min), max);
	}

	public static float m_14116_(float a) { // sqrt
		return (float) Math.sqrt(a);
	}

	public static int m_14107_(double a) { // floor
		return (int) Math.floor(a);
	}

	public static int m_14165_(double a) { // ceil
		return (int) Math.ceil(a);
	}

	public static int m_14167_(float a) { // ceil
		return (int) Math.ceil(a);
	}

	public static int m_14143_(float a) { // floor
		return (int) Math.floor(a);
	}
}
