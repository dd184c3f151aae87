// Stand-in for Minecraft 1.20.1 (Forge 47): one player's progress in each advancement, not the game's code.
// Advancements without a display (the mod's) are neither announced nor shown.
package net.minecraft.server;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;

import java.util.HashMap;
import java.util.Map;

public class PlayerAdvancements {
	private final Map<Advancement, AdvancementProgress> progress = new HashMap<>();

	public AdvancementProgress m_135996_(Advancement advancement) { // getOrStartProgress
		return progress.computeIfAbsent(advancement, AdvancementProgress::new);
	}

	/** Grants one criterion; true when it had not been granted. */
	public boolean m_135988_(Advancement advancement, String criterion) { // award
		// Records the criterion only; the game also grants rewards once all are done.
		return m_135996_(advancement).m_8196_(criterion);
	}
}
