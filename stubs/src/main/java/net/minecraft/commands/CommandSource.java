// Stand-in for Minecraft 1.20.1 (Forge 47): what receives a command's feedback, not the game's code.
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() { // NULL
		public void m_213846_(Component message) {
		}

		public boolean m_6999_() {
			return false;
		}

		public boolean m_7028_() {
			return false;
		}
	};

	void m_213846_(Component message); // sendSystemMessage

	boolean m_6999_(); // acceptsSuccess

	boolean m_7028_(); // acceptsFailure
}
