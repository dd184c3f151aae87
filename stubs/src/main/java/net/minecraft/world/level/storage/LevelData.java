// Stand-in for Minecraft 1.20.1 (Forge 47): a level's data; here its spawn point; not the game's code.
package net.minecraft.world.level.storage;

public class LevelData {
	private final int xSpawn, ySpawn, zSpawn;

	public LevelData(int xSpawn, int ySpawn, int zSpawn) {
		this.xSpawn = xSpawn;
		this.ySpawn = ySpawn;
		this.zSpawn = zSpawn;
	}

	public int m_6789_() { // getXSpawn
		return xSpawn;
	}

	public int m_6527_() { // getYSpawn
		return ySpawn;
	}

	public int m_6526_() { // getZSpawn
		return zSpawn;
	}
}
