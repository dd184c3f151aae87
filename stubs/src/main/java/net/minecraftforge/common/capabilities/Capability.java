// Stand-in for Minecraft 1.20.1 (Forge 47): the handle of a capability type, not Forge's code.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
