// Stand-in for Minecraft 1.20.1 (Forge 47): a supplier that never gives null, not Forge's code.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullSupplier<T> {
	T get();
}
