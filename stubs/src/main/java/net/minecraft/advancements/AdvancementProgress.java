// Stand-in for Minecraft 1.20.1 (Forge 47): the criteria of an advancement that a player has obtained, not the
// game's code.
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
	private final Set<String> criteria;
	private final Set<String> obtained = new HashSet<>();

	public AdvancementProgress(Advancement advancement) {
		this.criteria = advancement.criteria;
	}

	/** Done once every criterion is obtained; an advancement without criteria never is. */
	public boolean m_8193_() { // isDone
		// Every criterion is needed; the game also allows any-of requirement groups.
		return !criteria.isEmpty() && obtained.containsAll(criteria);
	}

	public Iterable<String> m_8219_() { // getRemainingCriteria
		List<String> remaining = new ArrayList<>(criteria);
		remaining.removeAll(obtained);
		return remaining;
	}

	/** True when the criterion is the advancement's and was not obtained yet. */
	public boolean m_8196_(String criterion) { // grantProgress
		return criteria.contains(criterion) && obtained.add(criterion);
	}
}
