// Stand-in for Minecraft 1.20.1 (Forge 47): Forge's events for changing parts of the GUI as it is drawn, not Forge's
// code.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.LerpingBossEvent;
import net.minecraftforge.eventbus.api.Event;

public abstract class CustomizeGuiOverlayEvent extends Event {
	private final GuiGraphics guiGraphics;

	protected CustomizeGuiOverlayEvent(GuiGraphics guiGraphics) {
		this.guiGraphics = guiGraphics;
	}

	public GuiGraphics getGuiGraphics() {
		return guiGraphics;
	}

	/** A boss bar about to be drawn at y; canceled, it is not drawn (a mod drew its own); increment: the step to the next bar. */
	public static class BossEventProgress extends CustomizeGuiOverlayEvent {
		private final LerpingBossEvent bossEvent;
		private final int y;
		private int increment;

		public BossEventProgress(GuiGraphics guiGraphics, LerpingBossEvent bossEvent, int y, int increment) {
			super(guiGraphics);
			this.bossEvent = bossEvent;
			this.y = y;
			this.increment = increment;
		}

		public LerpingBossEvent getBossEvent() {
			return bossEvent;
		}

		public int getY() {
			return y;
		}

		public int getIncrement() {
			return increment;
		}

		public void setIncrement(int increment) {
			this.increment = increment;
		}
	}
}
