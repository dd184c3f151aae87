// Stand-in for Minecraft 1.20.1 (Forge 47): the base of every event posted on a bus, not Forge's code.
package net.minecraftforge.eventbus.api;

public class Event {
	private boolean canceled;

	public boolean isCanceled() {
		return canceled;
	}

	/**
	 * Any event can be canceled here; Forge throws for non-cancelable events.
	 */
	public void setCanceled(boolean cancel) {
		canceled = cancel;
	}
}
