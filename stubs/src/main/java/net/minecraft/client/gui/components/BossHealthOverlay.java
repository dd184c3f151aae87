// Stand-in for Minecraft 1.20.1 (Forge 47): the boss bars the server shows the client's player, drawn at the top of
// the GUI each frame; not the game's code.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.BossEvent;
import net.minecraftforge.client.event.CustomizeGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class BossHealthOverlay {
	private final Minecraft minecraft;
	private final Map<UUID, LerpingBossEvent> events = new LinkedHashMap<>();

	public BossHealthOverlay(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** The server shows the bar to the player. */
	public void add(BossEvent event) {
		events.put(event.m_18860_(), new LerpingBossEvent(event.m_18860_(), event.m_18861_(), event.m_142717_(), event.m_18862_(), event.m_18863_()));
	}

	public void updateProgress(UUID id, float progress) {
		LerpingBossEvent event = events.get(id);
		if (event != null)
			event.m_142711_(progress);
	}

	public void remove(UUID id) {
		events.remove(id);
	}

	/**
	 * The bars in the order shown, centred, from y 12 down, until a third of the GUI's height. For each, Forge's event:
	 * a mod that cancels it has drawn the bar itself; otherwise the plain bar (182 wide) and its name above it are
	 * drawn. The event's increment (the bar and a line of text) is the step to the next bar.
	 */
	public void render(GuiGraphics guiGraphics) {
		Window window = minecraft.m_91268_();
		Font font = minecraft.f_91062_;
		int y = 12;
		for (LerpingBossEvent event : events.values()) {
			int x = window.m_85445_() / 2 - 91;
			CustomizeGuiOverlayEvent.BossEventProgress progress = new CustomizeGuiOverlayEvent.BossEventProgress(guiGraphics, event, y, 10 + font.f_92710_);
			if (!MinecraftForge.EVENT_BUS.post(progress)) {
				// The game blits the bar's coloured texture and notches; here it is two grey
				// fills.
				guiGraphics.m_280509_(x, y, x + 182, y + 5, 0xFF404040);
				guiGraphics.m_280509_(x, y, x + (int) (event.m_142717_() * 182), y + 5, 0xFFE0E0E0);
				String name = event.m_18861_().getString();
				guiGraphics.m_280488_(font, name, window.m_85445_() / 2 - font.m_92895_(name) / 2, y - 9, 0xFFFFFFFF);
			}
			y += progress.getIncrement();
			if (y >= window.m_85446_() / 3)
				break;
		}
	}
}
