// Stand-in for Minecraft 1.20.1 (Forge 47): hands out the shared fake player of a level, not Forge's code.
package net.minecraftforge.common.util;

import net.minecraft.server.level.ServerLevel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class FakePlayerFactory {
	private static final Map<ServerLevel, FakePlayer> PLAYERS = new HashMap<>();

	public static FakePlayer getMinecraft(ServerLevel level) {
		return PLAYERS.computeIfAbsent(level, l -> new FakePlayer(l, "[Minecraft]", UUID.fromString("41C82C87-7AfB-4024-BA57-13D2C99CAE77")));
	}
}
