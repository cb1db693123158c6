// Stand-in for Bukkit's CommandSender: the console, which has every permission; prints each message it gets as "[NAME] text".
package org.bukkit.command;

public class CommandSender {

	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
