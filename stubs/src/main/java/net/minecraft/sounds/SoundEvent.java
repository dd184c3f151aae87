// Stand-in for Minecraft 1.20.1 (Forge 47): a sound id that can be played, not the game's code.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvent {
	private final ResourceLocation location;

	private SoundEvent(ResourceLocation location) {
		this.location = location;
	}

	public static SoundEvent m_262824_(ResourceLocation location) { // createVariableRangeEvent
		return new SoundEvent(location);
	}

	public ResourceLocation m_11660_() { // getLocation
		return location;
	}
}
