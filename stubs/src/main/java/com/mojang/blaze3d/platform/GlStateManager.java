// Stand-in for Minecraft 1.20.1 (Forge 47): the OpenGL blend factors (their GL values); not the game's code.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	/**
	 * The game's enums list more factors.
	 */
	public enum SourceFactor {
		ZERO(0), ONE(1), SRC_ALPHA(770), ONE_MINUS_SRC_ALPHA(771);

		public final int value;

		SourceFactor(int value) {
			this.value = value;
		}
	}

	public enum DestFactor {
		ZERO(0), ONE(1), SRC_ALPHA(770), ONE_MINUS_SRC_ALPHA(771);

		public final int value;

		DestFactor(int value) {
			this.value = value;
		}
	}
}
