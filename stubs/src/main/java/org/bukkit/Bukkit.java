// Stand-in for Bukkit's static entry point: hands each call on to the running stand-in server.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static void broadcastMessage(String message) {
		server.console.sendMessage(message);
		for (Player player : server.getOnlinePlayers()) {
			player.sendMessage(message);
		}
	}
}
