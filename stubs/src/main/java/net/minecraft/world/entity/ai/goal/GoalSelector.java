// Stand-in for Minecraft 1.20.1 (Forge 47): runs a mob's goals by priority (a lower number first; a running goal
// keeps lower-priority ones from starting); not the game's code.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoalSelector {
	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> goals = new ArrayList<>();

	public void m_25352_(int priority, Goal goal) { // addGoal
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void m_25373_() { // tick
		for (Entry e : goals) {
			if (e.running && !e.goal.m_8045_()) {
				e.running = false;
				e.goal.m_8041_();
			}
		}
		// Any running goal blocks lower ones here; the game blocks only goals sharing a control
		// flag.
		int blocking = Integer.MAX_VALUE;
		for (Entry e : goals) {
			if (e.running) {
				blocking = Math.min(blocking, e.priority);
			} else if (e.priority < blocking && e.goal.m_8036_()) {
				e.running = true;
				e.goal.m_8056_();
				blocking = Math.min(blocking, e.priority);
			}
		}
		for (Entry e : goals)
			if (e.running)
				e.goal.m_8037_();
	}
}
