/*
 * Handles the /pm command. With a single "on" or "off" argument it starts or ends a shutdown
 * countdown for players who hold prom.admin, and with any other argument count it prints help.
 * PMon schedules a repeating synchronous task that counts the PMonC field down and broadcasts
 * warnings. At zero the task cancels itself, sets plugin.PM to 1 and kicks every online player
 * lacking prom.admin. plugin.PM is shared by PMon, PMoff and the timer, and this class only ever
 * writes 0 or 1 to it.
 */
package me.syrator.pm.Commands;

import me.syrator.pm.main.main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PM_Command implements CommandExecutor{

	/**
	 * Seconds left in the countdown, plus one. The first tick decrements 61 to 60 so that the
	 * 60-second warning is sent on that tick.
	 */
	int PMonC = 60 + 1;
	/**
	 * Scheduler id of the running countdown task, kept so the task can be cancelled when it
	 * restarts or finishes.
	 */
	int countdown;
	private main plugin;
	
    public PM_Command (main plugin) { 
        this.plugin = plugin;
    }
    
	/**
	 * Always returns true, so Bukkit never prints the command's usage text. Each branch sends its
	 * own feedback instead.
	 */
	@Override
	public boolean onCommand(CommandSender p, Command cmd, String cmdlabel, String[] args) {
	
		if(cmd.getName().equalsIgnoreCase("pm"))
		{
			// Zero arguments, or two or more, lead here. A single argument other than "on" or
			// "off" falls through both checks below and does nothing.
			if(args.length != 1)
			{
				if(p.hasPermission("prom.admin"))
				{
				p.sendMessage("§8-");
				p.sendMessage("§aPlugin by §eExampleDev");
				p.sendMessage("§8-");
				p.sendMessage("§eCommands§a:");
				p.sendMessage("§a/pm on");
				p.sendMessage("§a/pm off");
				p.sendMessage("§8-");
				}
				else
				{
					// Prefix and message are read from the config at send time rather than cached.
					p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.NoPermMSG"));	
				}	
			}
			else
			{
			if(args[0].equalsIgnoreCase("on"))
			{
				if(p.hasPermission("prom.admin"))
				{
				PMon(p);
				}
				else
				{
					p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.NoPermMSG"));	
				}
			}
			if(args[0].equalsIgnoreCase("off"))
			{
				if(p.hasPermission("prom.admin"))
				{
				PMoff(p);
				}
				else
				{
					p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.NoPermMSG"));	
				}
			}
			}
		}
		return true;
	}
	public void PMon(CommandSender p){
		// Only starts a countdown while plugin.PM is 0. PM stays 0 for the whole countdown, so
		// calling /pm on again meanwhile passes this check and restarts the count.
		if(plugin.PM == 0){
		p.sendMessage( plugin.getConfig().getString("Pro-Maintenance.prefix") + "§aDu hast den §cMaintenance-Mode §aAktiviert!");
		p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + "§aUm ihn wieder zu deaktivieren, verwende: §e/pm off §aoder reloade deinen Server!");
		p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + "§cDer Maintenance-Mode wird automatisch nach einem reload wieder deaktiviert!");
		
		PMonC = 60 + 1;
		// Cancelling the previous task first means a restart replaces the running countdown
		// instead of adding a second task that would decrement PMonC as well.
		Bukkit.getScheduler().cancelTask(countdown);
		// Delay is 60 ticks and period is 20 ticks, or about one second at 20 ticks per second.
		// Example: the first run at tick 60 takes PMonC from 61 to 60 and sends the 60-second
		// warning. The 61st run, about 60 seconds later, reaches 0.
		countdown = Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable( )
		{
		public void run()
		{
			
			// Stops PMonC from going below zero if a tick runs after it has reached 0.
			if ( PMonC != 0) {
				PMonC--;
				}

			if(PMonC == 60)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §e60 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 50)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §e50 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 40)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §e40 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 30)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §e30 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 20)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §e20 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 10)
			{
				// From 10 seconds down, the number uses colour code §4 instead of §e.
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §410 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 9)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §49 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 8)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §48 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 7)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §47 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 6)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §46 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 5)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §45 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 4)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §44 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 3)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §43 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 2)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §42 §cSekunden in den Maintenance-Mode gehen!");
			}
			if(PMonC == 1)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird in §41 §cSekunde in den Maintenance-Mode gehen!");
			}
			if(PMonC == 0)
			{
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cwird jetzt in den Maintenance-Mode gehen!");
				Bukkit.broadcastMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + "§c" + "Alle Spieler werden nun gekickt!");
				// The task cancels itself here, so this branch runs once per countdown.
				Bukkit.getScheduler().cancelTask(countdown);
				plugin.PM = 1;
				// Inside the task, p is each online player, not the command sender; the loop
				// variable shadows the outer parameter.
				for(Player p : Bukkit.getServer().getOnlinePlayers())
				{
					  // Players with prom.admin stay online and get a confirmation instead of
					  // being kicked.
					  if(!p.hasPermission("prom.admin") )
					  {
						  p.kickPlayer("§cDu wurdest von " + plugin.getConfig().getString("Pro-Maintenance.ServerName") + " §cgekickt! /n + " + "§aGrund: §cMaintenance-Mode");
					  }
					  else
					  {
						  p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + "§aAlle Spieler wurden nun gekickt!");
					  }
				}
				
				return;
			}
		}
		
		}, 60*1L, 1*20L );
		}

		else{
			p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + "§cMaintenance-Mode §aist schon Aktiv!");
		}
	}
	/**
	 * Only sets plugin.PM back to 0. It does not cancel a countdown, so /pm off during a countdown
	 * reports that the mode is inactive while the timer keeps running.
	 */
	public void PMoff(CommandSender p){
		
		if(plugin.PM == 1)
		{
			plugin.PM = 0;
			p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + "§aDu hast den §cMaintenance-Mode §aerfolgreich deaktiviert!");
		}
		else{
			p.sendMessage(plugin.getConfig().getString("Pro-Maintenance.prefix") + "§aDer §cMaintenance-Mode §amuss aktiv sein damit du ihn wieder deaktivieren kannst!");			
		}
		
	}

}
