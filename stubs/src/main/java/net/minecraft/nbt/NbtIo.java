// Stand-in for Minecraft 1.20.1 (Forge 47): reads and writes NBT in the game's binary file format (gzip-compressed
// or raw), not the game's code.
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class NbtIo {
	public static CompoundTag m_128939_(InputStream in) throws IOException { // readCompressed
		return m_128928_(new DataInputStream(new BufferedInputStream(new GZIPInputStream(in))));
	}

	public static void m_128947_(CompoundTag tag, OutputStream out) throws IOException { // writeCompressed
		DataOutputStream data = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)));
		m_128941_(tag, data);
		data.close();
	}

	public static void m_128944_(CompoundTag tag, File file) throws IOException { // writeCompressed
		try (OutputStream out = new FileOutputStream(file)) {
			m_128947_(tag, out);
		}
	}

	public static CompoundTag m_128937_(File file) throws IOException { // readCompressed
		try (InputStream in = new FileInputStream(file)) {
			return m_128939_(in);
		}
	}

	public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException { // write
		out.writeByte(10);
		out.writeUTF("");
		tag.m_6434_(out);
	}

	public static CompoundTag m_128928_(DataInput in) throws IOException { // read
		byte id = in.readByte();
		// An empty root gives null and a non-compound root a ClassCastException in this stub,
		// whereas the game throws an IOException for a root that is not a compound.
		if (id == 0)
			return null;
		in.readUTF();
		return (CompoundTag) read(id, in);
	}

	private static Tag read(byte id, DataInput in) throws IOException {
		// Short and the array tag types are not read in this stub and end in an IOException,
		// whereas the game's reader handles them.
		switch (id) {
			case NumericTag.BYTE:
				return new NumericTag(id, in.readByte());
			case NumericTag.INT:
				return new NumericTag(id, in.readInt());
			case NumericTag.LONG:
				return new NumericTag(id, in.readLong());
			case NumericTag.FLOAT:
				return new NumericTag(id, in.readFloat());
			case NumericTag.DOUBLE:
				return new NumericTag(id, in.readDouble());
			case 8:
				return StringTag.m_129297_(in.readUTF());
			case 9: {
				byte type = in.readByte();
				int n = in.readInt();
				ListTag list = new ListTag();
				for (int i = 0; i < n; i++)
					list.add(read(type, in));
				return list;
			}
			case 10: {
				CompoundTag tag = new CompoundTag();
				for (byte t; (t = in.readByte()) != 0;) {
					String key = in.readUTF();
					tag.tags.put(key, read(t, in));
				}
				return tag;
			}
			default:
				throw new IOException("Unknown tag type " + id);
		}
	}
}
