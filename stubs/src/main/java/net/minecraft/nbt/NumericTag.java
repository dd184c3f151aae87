// Stand-in for Minecraft 1.20.1 (Forge 47): the numeric NBT values (byte, int, long, float, double), not the game's code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;

/**
 * One concrete class for every numeric id, unlike the game, which has one subclass per kind.
 */
public class NumericTag implements Tag {
	public static final byte BYTE = 1, INT = 3, LONG = 4, FLOAT = 5, DOUBLE = 6;
	private final byte id;
	private final Number value;

	public NumericTag(byte id, Number value) {
		this.id = id;
		this.value = value;
	}

	public Number m_7061_() { // getAsNumber
		return value;
	}

	@Override
	public byte m_7060_() {
		return id;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		switch (id) {
			case BYTE -> out.writeByte(value.byteValue());
			case INT -> out.writeInt(value.intValue());
			case LONG -> out.writeLong(value.longValue());
			case FLOAT -> out.writeFloat(value.floatValue());
			default -> out.writeDouble(value.doubleValue());
		}
	}

	@Override
	public Tag m_6426_() {
		return this;
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
