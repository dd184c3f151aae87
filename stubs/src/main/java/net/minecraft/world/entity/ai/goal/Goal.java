// Stand-in for Minecraft 1.20.1 (Forge 47): one behaviour of a mob's AI, not the game's code.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
	public abstract boolean m_8036_(); // canUse

	public boolean m_8045_() { // canContinueToUse
		return m_8036_();
	}

	public void m_8056_() { // start
	}

	public void m_8041_() { // stop
	}

	public void m_8037_() { // tick
	}
}
