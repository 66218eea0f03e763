// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.io.PrintStream;

public class Player {
	private final String name;
	private final PrintStream out;

	public Player(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	// shown to this player alone
	public void sendMessage(String message) {
		out.println("[to " + name + "] " + message);
	}
}
