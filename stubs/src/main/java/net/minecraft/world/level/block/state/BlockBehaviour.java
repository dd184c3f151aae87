// Stand-in for Minecraft 1.20.1 (Forge 47): the behaviour shared by blocks, and their properties; not the game's code.
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
	protected final Properties f_60439_; // properties

	protected BlockBehaviour(Properties properties) {
		this.f_60439_ = properties;
	}

	public static class Properties {
		public static Properties m_284310_() { // of
			return new Properties();
		}
	}
}
