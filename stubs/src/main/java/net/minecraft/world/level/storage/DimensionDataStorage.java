// Stand-in for Minecraft 1.20.1 (Forge 47): a level's saved data, kept as <name>.dat files in its data folder;
// not the game's code.
package net.minecraft.world.level.storage;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public class DimensionDataStorage {
	private final File dataFolder;
	private final Map<String, SavedData> cache = new HashMap<>();

	public DimensionDataStorage(File dataFolder) {
		this.dataFolder = dataFolder;
	}

	@SuppressWarnings("unchecked")
	public <T extends SavedData> T m_164861_(Function<CompoundTag, T> load, Supplier<T> create, String name) { // computeIfAbsent
		SavedData data = cache.get(name);
		if (data == null) {
			File file = new File(dataFolder, name + ".dat");
			try {
				data = file.exists() ? load.apply(NbtIo.m_128937_(file).m_128469_("data")) : create.get();
			} catch (IOException e) {
				// A failed read throws here, and a failed write below throws too; the game instead
				// logs either error and makes new data with create after a failed read.
				throw new UncheckedIOException(e);
			}
			cache.put(name, data);
		}
		return (T) data;
	}

	public void m_78151_() { // save
		cache.forEach((name, data) -> {
			if (!data.m_77764_())
				return;
			CompoundTag root = new CompoundTag();
			root.m_128365_("data", data.m_7176_(new CompoundTag()));
			try {
				dataFolder.mkdirs();
				NbtIo.m_128944_(root, new File(dataFolder, name + ".dat"));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			data.m_77760_(false);
		});
	}
}
