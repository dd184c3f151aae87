// Stand-in for Minecraft 1.20.1 (Forge 47): an NBT compound (named values), not the game's code.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	final Map<String, Tag> tags = new LinkedHashMap<>();

	@Override
	public byte m_7060_() {
		return 10;
	}

	@Override
	public void m_6434_(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().m_7060_());
			out.writeUTF(e.getKey());
			e.getValue().m_6434_(out);
		}
		out.writeByte(0);
	}

	@Override
	public CompoundTag m_6426_() {
		CompoundTag copy = new CompoundTag();
		tags.forEach((k, v) -> copy.tags.put(k, v.m_6426_()));
		return copy;
	}

	public Set<String> m_128431_() { // getAllKeys
		return tags.keySet();
	}

	public boolean m_128441_(String key) { // contains
		return tags.containsKey(key);
	}

	public Tag m_128365_(String key, Tag tag) { // put
		return tags.put(key, tag);
	}

	public Tag m_128423_(String key) { // get
		return tags.get(key);
	}

	public void m_128473_(String key) { // remove
		tags.remove(key);
	}

	public boolean m_128456_() { // isEmpty
		return tags.isEmpty();
	}

	private Number number(String key) {
		return tags.get(key) instanceof NumericTag n ? n.m_7061_() : 0;
	}

	public void m_128379_(String key, boolean v) { // putBoolean
		tags.put(key, new NumericTag(NumericTag.BYTE, (byte) (v ? 1 : 0)));
	}

	public boolean m_128471_(String key) { // getBoolean
		return number(key).byteValue() != 0;
	}

	public void m_128344_(String key, byte v) { // putByte
		tags.put(key, new NumericTag(NumericTag.BYTE, v));
	}

	public byte m_128445_(String key) { // getByte
		return number(key).byteValue();
	}

	public void m_128405_(String key, int v) { // putInt
		tags.put(key, new NumericTag(NumericTag.INT, v));
	}

	public int m_128451_(String key) { // getInt
		return number(key).intValue();
	}

	public void m_128356_(String key, long v) { // putLong
		tags.put(key, new NumericTag(NumericTag.LONG, v));
	}

	public long m_128454_(String key) { // getLong
		return number(key).longValue();
	}

	public void m_128350_(String key, float v) { // putFloat
		tags.put(key, new NumericTag(NumericTag.FLOAT, v));
	}

	public float m_128457_(String key) { // getFloat
		return number(key).floatValue();
	}

	public void m_128347_(String key, double v) { // putDouble
		tags.put(key, new NumericTag(NumericTag.DOUBLE, v));
	}

	public double m_128459_(String key) { // getDouble
		return number(key).doubleValue();
	}

	public void m_128359_(String key, String v) { // putString
		tags.put(key, StringTag.m_129297_(v));
	}

	public String m_128461_(String key) { // getString
		return tags.get(key) instanceof StringTag s ? s.m_7916_() : "";
	}

	/**
	 * A UUID is stored as a string tag in this stub, whereas the game stores it as an array of
	 * four ints and checks for that array in hasUUID and reads it back in getUUID.
	 */
	public void m_128362_(String key, UUID v) { // putUUID
		m_128359_(key, v.toString());
	}

	public UUID m_128342_(String key) { // getUUID
		return UUID.fromString(m_128461_(key));
	}

	public boolean m_128403_(String key) { // hasUUID
		return tags.get(key) instanceof StringTag;
	}

	public CompoundTag m_128469_(String key) { // getCompound
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** The list under key, if its elements have the given type id (or it is empty). */
	public ListTag m_128437_(String key, int type) { // getList
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.get(0).m_7060_() == type))
			return l;
		return new ListTag();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.toString().equals(tags.toString());
	}

	@Override
	public int hashCode() {
		return tags.toString().hashCode();
	}

	@Override
	public String toString() {
		return tags.toString();
	}
}
