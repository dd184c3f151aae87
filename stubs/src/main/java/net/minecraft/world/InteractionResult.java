// Stand-in for Minecraft 1.20.1 (Forge 47): what an interaction did, not the game's code.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, CONSUME, PASS, FAIL;

	/** Whether the interaction did something, so that nothing else is tried after it. */
	public boolean m_19077_() { // consumesAction
		return this == SUCCESS || this == CONSUME;
	}

	public static InteractionResult m_19078_(boolean clientSide) { // sidedSuccess
		return clientSide ? SUCCESS : CONSUME;
	}
}
