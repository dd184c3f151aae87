// Stand-in for Minecraft 1.20.1 (Forge 47): the kinds of synched entity values the mod uses, not the game's code.
package net.minecraft.network.syncher;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Boolean> f_135035_ = new EntityDataSerializer<>() { // BOOLEAN
	};
	public static final EntityDataSerializer<Integer> f_135028_ = new EntityDataSerializer<>() { // INT
	};
	public static final EntityDataSerializer<Float> f_135029_ = new EntityDataSerializer<>() { // FLOAT
	};
	public static final EntityDataSerializer<String> f_135030_ = new EntityDataSerializer<>() { // STRING
	};
}
