// Stand-in for Minecraft 1.20.1 (Forge 47): a level's spawn point, not the game's code.
package net.minecraft.world.level.storage;

public class LevelData {
	private final int x, y, z;

	public LevelData(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public int m_6789_() { // getXSpawn
		return x;
	}

	public int m_6527_() { // getYSpawn
		return y;
	}

	public int m_6526_() { // getZSpawn
		return z;
	}
}
