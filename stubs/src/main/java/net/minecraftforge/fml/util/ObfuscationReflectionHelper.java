// Stand-in for Minecraft 1.20.1 (Forge 47): Forge's reflection on the game's members by their SRG names (which are
// the stand-in's own names, so nothing is remapped); not Forge's code.
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
	/** The class's own field of that name, made accessible. */
	public static Field findField(Class<?> clazz, String name) {
		try {
			Field field = clazz.getDeclaredField(name);
			field.setAccessible(true);
			return field;
		} catch (NoSuchFieldException e) {
			throw new RuntimeException("Unable to locate field " + name + " in " + clazz.getName(), e);
		}
	}
}
