// Stand-in for Minecraft 1.20.1 (Forge 47): a source of random numbers, not the game's code.
package net.minecraft.util;

import java.util.Random;

public interface RandomSource {
	static RandomSource m_216327_() { // create
		return m_216335_(new Random().nextLong());
	}

	static RandomSource m_216335_(long seed) { // create
		Random random = new Random(seed);
		return new RandomSource() {
			public float m_188501_() {
				return random.nextFloat();
			}

			public double m_188500_() {
				return random.nextDouble();
			}

			public int m_188503_(int bound) {
				return random.nextInt(bound);
			}

			public double m_188583_() {
				return random.nextGaussian();
			}

			public boolean m_188499_() {
				return random.nextBoolean();
			}
		};
	}

	float m_188501_(); // nextFloat

	double m_188500_(); // nextDouble

	int m_188503_(int bound); // nextInt

	double m_188583_(); // nextGaussian

	boolean m_188499_(); // nextBoolean
}
