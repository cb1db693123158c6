/*
 * Refuses a login while the plugin's PM field equals 1, unless the player has the prom.admin
 * permission. The kick text reads the server name from config on every login, so an edited and
 * reloaded name shows up immediately.
 */
package me.syrator.pm.listener;

import me.syrator.pm.main.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class LoginListener implements Listener {
	
	private main plugin; 
	
	public LoginListener(main plugin) {
		this.plugin = plugin;
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		Player p = e.getPlayer();
		// While maintenance mode is on, only admins may join
		if((plugin.PM == 1) && (!p.hasPermission("prom.admin"))) {
			// The KICK_BANNED result is what refuses the login; the message only explains it to
			// the player.
			e.disallow(PlayerLoginEvent.Result.KICK_BANNED,"§e" + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cbefindet sich zurzeit im\n" + 
										 "§4Maintenance-Mode§c! Bitte versuche es später erneut!");
		}
	}
}
