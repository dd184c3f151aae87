// Stand-in for Minecraft 1.20.1 (Forge 47): who a packet is sent to, not Forge's code.
package net.minecraftforge.network;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

import java.util.function.BiPredicate;
import java.util.function.Supplier;

public class PacketDistributor<T> {
	public static final PacketDistributor<ServerPlayer> PLAYER = new PacketDistributor<>((target, player) -> target == player);
	public static final PacketDistributor<ResourceKey<Level>> DIMENSION = new PacketDistributor<>((dimension, player) -> player.m_9236_().m_46472_().equals(dimension));
	public static final PacketDistributor<Void> ALL = new PacketDistributor<>((none, player) -> true);
	private final BiPredicate<T, ServerPlayer> reaches;

	private PacketDistributor(BiPredicate<T, ServerPlayer> reaches) {
		this.reaches = reaches;
	}

	public PacketTarget with(Supplier<T> argument) {
		// Reads the supplier when the target is made; Forge reads it when the packet is sent.
		T value = argument.get();
		return new PacketTarget(player -> reaches.test(value, player));
	}

	public PacketTarget noArg() {
		return new PacketTarget(player -> reaches.test(null, player));
	}

	public record PacketTarget(java.util.function.Predicate<ServerPlayer> reaches) {
	}
}
