// Stand-in for Minecraft 1.20.1 (Forge 47): a server player with no client, never in the player list; not Forge's code.
package net.minecraftforge.common.util;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

import java.util.UUID;

public class FakePlayer extends ServerPlayer {
	public FakePlayer(ServerLevel level, String name, UUID uuid) {
		super(level.m_7654_(), level, name, uuid);
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) { // displayClientMessage
	}

	@Override
	public void m_213846_(Component message) { // sendSystemMessage
	}
}
