// Stand-in for Minecraft 1.20.1 (Forge 47): the positive axes as rotation makers (JOML quaternions); not the
// game's code.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis f_252529_ = angle -> new Quaternionf().rotationX(angle); // XP
	Axis f_252436_ = angle -> new Quaternionf().rotationY(angle); // YP
	Axis f_252403_ = angle -> new Quaternionf().rotationZ(angle); // ZP

	Quaternionf m_252961_(float radians); // rotation

	default Quaternionf m_252977_(float degrees) { // rotationDegrees
		return m_252961_(degrees * ((float) Math.PI / 180.0F));
	}
}
