/*
 * Plugin entry point. On enable it writes default keys into config.yml, reloads that file, and
 * binds the pm command. It then registers the login listener and prints status lines to the
 * console. The public PM field is the maintenance state that LoginListener reads; it starts at 0
 * (off) whenever the plugin object is created.
 */
package me.syrator.pm.main;

import me.syrator.pm.Commands.PM_Command;
import me.syrator.pm.listener.LoginListener;
import me.syrator.pm.util.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

	public int PM = 0;
	
	public void onEnable() {
		// This must run before loadConfig, so that reloadConfig reads a file that already holds
		// the defaults.
		FileManager.setStandartConfig();
		loadConfig();
		registerCommands();
		registerEvents();
		Bukkit.getConsoleSender().sendMessage("");
		Bukkit.getConsoleSender().sendMessage("§cPro-Maintenance §8| §aPlugin Version §e" + getDescription().getVersion() + " §aAktiviert!");
		Bukkit.getConsoleSender().sendMessage("§cPro-Maintenance §8| §aPlugin by §e" + getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage("§cPro-Maintenance §8| §aCommands §e" + getDescription().getCommands());
		Bukkit.getConsoleSender().sendMessage("");
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage("§cPro-Maintenance §8| §cPlugin Deaktiviert!");
	}
	
	public void registerCommands() {
		PM_Command PMcmd = new PM_Command(this);
		
		// The pm command must be declared in the plugin descriptor; otherwise getCommand returns
		// null.
		getCommand("pm").setExecutor(PMcmd);
	}
	
	public void registerEvents() {
		getServer().getPluginManager().registerEvents(new LoginListener(this), this);
	}
	
	public void loadConfig() {
		// This reloads the config from disk and then writes it back unchanged.
		reloadConfig();
		saveConfig();
	}
	
}
