// Stand-in for Minecraft 1.20.1 (Forge 47): the launcher, not Forge's code. It starts the host with the world in
// run/world, then reads lines from standard input as the player's chat: a line starting with / runs as a command;
// after each line the server runs 20 ticks (one second), and what reached the player is printed. It saves at EOF.
package standin;

import net.minecraft.network.chat.Component;
import net.minecraftforge.registries.ForgeRegistries;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class Launcher {
	public static void main(String[] args) throws Exception {
		Host host = Host.boot(new File(args.length > 0 ? args[0] : "run/world"));
		System.out.println("Loaded " + host.modId + ": " + host.registered(ForgeRegistries.PARTICLE_TYPES) + " particle types, " + host.registered(ForgeRegistries.SOUND_EVENTS) + " sound events");
		System.out.println(Host.PLAYER_NAME + " joined the game. Type /commands or chat; end with EOF.");
		int shown = print(host, 0);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			line = line.strip();
			if (line.isEmpty())
				continue;
			System.out.println("> " + line);
			if (line.startsWith("/"))
				host.command(line);
			else
				host.server.m_6846_().m_240416_(Component.m_237113_("<" + Host.PLAYER_NAME + "> " + line), false);
			host.tick(20);
			shown = print(host, shown);
		}
		host.save();
	}

	/** Prints what reached the player since `from`, a run of the same line once with its count. */
	private static int print(Host host, int from) {
		var received = host.player.received;
		for (int i = from; i < received.size();) {
			int j = i;
			while (j < received.size() && received.get(j).equals(received.get(i)))
				j++;
			System.out.println("  " + received.get(i) + (j - i > 1 ? " (x" + (j - i) + ")" : ""));
			i = j;
		}
		return received.size();
	}
}
