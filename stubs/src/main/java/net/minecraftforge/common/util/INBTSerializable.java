// Stand-in for Minecraft 1.20.1 (Forge 47): something saved as an NBT tag, not Forge's code.
package net.minecraftforge.common.util;

import net.minecraft.nbt.Tag;

public interface INBTSerializable<T extends Tag> {
	T serializeNBT();

	void deserializeNBT(T nbt);
}
