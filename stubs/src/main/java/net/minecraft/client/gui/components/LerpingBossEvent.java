// Stand-in for Minecraft 1.20.1 (Forge 47): the client's copy of a boss bar; its progress eases to each new value
// over 100 ms; not the game's code.
package net.minecraft.client.gui.components;

import net.minecraft.Util;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;

import java.util.UUID;

public class LerpingBossEvent extends BossEvent {
	private float target;
	private long setAt;

	public LerpingBossEvent(UUID id, Component name, float progress, BossBarColor color, BossBarOverlay overlay) {
		super(id, name, color, overlay);
		this.f_146638_ = progress;
		this.target = progress;
	}

	/** The easing starts from where the bar is now. */
	@Override
	public void m_142711_(float progress) { // setProgress
		f_146638_ = m_142717_();
		target = progress;
		setAt = Util.m_137550_();
	}

	@Override
	public float m_142717_() { // getProgress
		return Mth.m_14179_(Mth.m_14036_((Util.m_137550_() - setAt) / 100.0F, 0, 1), f_146638_, target);
	}
}
