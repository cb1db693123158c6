// Stand-in for Bukkit's Player: a player of the stand-in server with the permissions it joined with.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final List<String> permissions;

	public Player(String name, List<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public void kickPlayer(String message) {
		Bukkit.getServer().quit(this);
		System.out.println(getName() + " kicked: " + message);
	}
}
