// Stand-in for Minecraft 1.20.1 (Forge 47): the local difficulty handed to a spawning mob, not the game's code.
package net.minecraft.world;

public class DifficultyInstance {
	private final float effectiveDifficulty;

	/**
	 * Taken as given; the game computes it from difficulty and time.
	 */
	public DifficultyInstance(float effectiveDifficulty) {
		this.effectiveDifficulty = effectiveDifficulty;
	}

	public float m_19056_() { // getEffectiveDifficulty
		return effectiveDifficulty;
	}
}
