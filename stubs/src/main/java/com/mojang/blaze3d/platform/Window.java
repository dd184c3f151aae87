// Stand-in for Minecraft 1.20.1 (Forge 47): the game's window, a real GLFW window of GLFW's headless "null" platform
// (nothing is shown; its primary monitor is GLFW's fake one), and the GUI's scaled size; not the game's code.
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;

public class Window {
	private final long handle;

	public Window(int width, int height) {
		glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_NULL);
		if (!glfwInit())
			throw new IllegalStateException("GLFW could not start its null platform");
		glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
		handle = glfwCreateWindow(width, height, "Minecraft", 0, 0);
	}

	public long m_85439_() { // getWindow
		return handle;
	}

	public int m_85445_() { // getGuiScaledWidth
		return scaled()[0];
	}

	public int m_85446_() { // getGuiScaledHeight
		return scaled()[1];
	}

	/**
	 * The framebuffer's size over the GUI scale, rounded up. The scale is the game's automatic one: the largest that
	 * leaves at least 320 x 240 scaled pixels.
	 */
	private int[] scaled() {
		int[] width = new int[1], height = new int[1];
		glfwGetFramebufferSize(handle, width, height);
		// Always the automatic scale; the game's uses the scale last chosen in its options.
		int scale = 1;
		while (width[0] / (scale + 1) >= 320 && height[0] / (scale + 1) >= 240)
			scale++;
		return new int[] {(width[0] + scale - 1) / scale, (height[0] + scale - 1) / scale};
	}
}
