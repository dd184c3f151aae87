// Stand-in for Minecraft 1.20.1 (Forge 47): a boss bar: its id, name, progress, colour and style; not the game's code.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

import java.util.UUID;

public abstract class BossEvent {
	private final UUID id;
	protected Component f_18840_; // name
	protected float f_146638_ = 1.0F; // progress
	protected BossBarColor f_18842_; // color
	protected BossBarOverlay f_18843_; // overlay

	protected BossEvent(UUID id, Component name, BossBarColor color, BossBarOverlay overlay) {
		this.id = id;
		this.f_18840_ = name;
		this.f_18842_ = color;
		this.f_18843_ = overlay;
	}

	public UUID m_18860_() { // getId
		return id;
	}

	public Component m_18861_() { // getName
		return f_18840_;
	}

	public void m_6456_(Component name) { // setName
		this.f_18840_ = name;
	}

	public float m_142717_() { // getProgress
		return f_146638_;
	}

	public void m_142711_(float progress) { // setProgress
		this.f_146638_ = progress;
	}

	public BossBarColor m_18862_() { // getColor
		return f_18842_;
	}

	public BossBarOverlay m_18863_() { // getOverlay
		return f_18843_;
	}

	public enum BossBarColor {
		PINK, BLUE, RED, GREEN, YELLOW, PURPLE, WHITE
	}

	public enum BossBarOverlay {
		PROGRESS, NOTCHED_6, NOTCHED_10, NOTCHED_12, NOTCHED_20
	}
}
