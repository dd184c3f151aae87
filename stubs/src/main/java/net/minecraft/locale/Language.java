// Stand-in for Minecraft 1.20.1 (Forge 47): the English translations, read from each loaded namespace's
// assets/<namespace>/lang/en_us.json on the classpath; not the game's code.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Language {
	private static final Language INSTANCE = new Language();
	private final Map<String, String> entries = new HashMap<>();

	public static Language m_128107_() { // getInstance
		return INSTANCE;
	}

	/** Adds the en_us.json of a namespace (the host loads "minecraft" and each mod's id). */
	public void load(String namespace) {
		try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
			if (in == null)
				return;
			JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
			json.entrySet().forEach(e -> entries.put(e.getKey(), e.getValue().getAsString()));
		} catch (Exception e) {
			throw new RuntimeException("Bad lang file of " + namespace, e);
		}
	}

	public String m_6834_(String key) { // getOrDefault
		return entries.getOrDefault(key, key);
	}

	public boolean m_6722_(String key) { // has
		return entries.containsKey(key);
	}
}
