// Stand-in for Minecraft 1.20.1 (Forge 47): a player's item cooldowns, counted in the player's ticks; not the game's code.
package net.minecraft.world.entity.player;

import net.minecraft.world.item.Item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
	private final Map<Item, int[]> cooldowns = new HashMap<>(); // item -> {start, end}
	private int tickCount;

	public boolean m_41519_(Item item) { // isOnCooldown
		return m_41521_(item, 0) > 0;
	}

	public float m_41521_(Item item, float partialTick) { // getCooldownPercent
		int[] c = cooldowns.get(item);
		if (c == null)
			return 0;
		float left = c[1] - (tickCount + partialTick);
		return Math.max(0, Math.min(1, left / (c[1] - c[0])));
	}

	public void m_41524_(Item item, int ticks) { // addCooldown
		cooldowns.put(item, new int[]{tickCount, tickCount + ticks});
	}

	public void m_41518_() { // tick
		tickCount++;
		cooldowns.values().removeIf(c -> c[1] <= tickCount);
	}
}
