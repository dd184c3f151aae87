// Stand-in for Minecraft 1.20.1 (Forge 47): a namespaced id, not the game's code.
package net.minecraft.resources;

public class ResourceLocation implements Comparable<ResourceLocation> {
	private final String namespace;
	private final String path;

	/**
	 * No validation, unlike the game, which throws on invalid characters.
	 */
	public ResourceLocation(String namespace, String path) {
		this.namespace = namespace;
		this.path = path;
	}

	/** "ns:path", or "path" in the minecraft namespace. */
	public ResourceLocation(String id) {
		this(id.contains(":") ? id.substring(0, id.indexOf(':')) : "minecraft", id.contains(":") ? id.substring(id.indexOf(':') + 1) : id);
	}

	public static ResourceLocation m_135820_(String id) { // tryParse
		return id.matches("([a-z0-9_.-]+:)?[a-z0-9/._-]+") ? new ResourceLocation(id) : null;
	}

	public String m_135815_() { // getPath
		return path;
	}

	public String m_135827_() { // getNamespace
		return namespace;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation r && r.namespace.equals(namespace) && r.path.equals(path);
	}

	@Override
	public int hashCode() {
		return namespace.hashCode() * 31 + path.hashCode();
	}

	@Override
	public String toString() {
		return namespace + ":" + path;
	}

	@Override
	public int compareTo(ResourceLocation o) {
		// Namespace first, unlike the game, which compares paths first.
		return toString().compareTo(o.toString());
	}
}
