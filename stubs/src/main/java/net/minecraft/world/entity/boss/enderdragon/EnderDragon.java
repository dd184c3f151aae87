// Stand-in for Minecraft 1.20.1 (Forge 47): the ender dragon, as a mob that can die; not the game's code.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class EnderDragon extends Mob {
	public EnderDragon(EntityType<? extends EnderDragon> type, Level level) {
		super(type, level);
		m_20242_(true);
	}
}
