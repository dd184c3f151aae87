// Stand-in for Minecraft 1.20.1 (Forge 47): a consumer of a present value, not Forge's code.
package net.minecraftforge.common.util;

@FunctionalInterface
public interface NonNullConsumer<T> {
	void accept(T t);
}
