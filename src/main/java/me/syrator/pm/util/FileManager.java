/*
 * Loads config.yml from plugins/Pro-Maintenance, fills in the prefix, message and server-name keys
 * if they are missing, and saves it. Values already in the file are kept, because defaults only
 * supply absent keys.
 */
package me.syrator.pm.util;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	
	public static File getConfigFile() {
		// The path is resolved against the server's working directory, not the plugin's data
		// folder.
		return new File("plugins/Pro-Maintenance", "config.yml");
	}
	
	public static FileConfiguration getConfigFileConfiguration() {
		return YamlConfiguration.loadConfiguration(getConfigFile());
	}
	
	public static void setStandartConfig(){
		
		FileConfiguration cfg = getConfigFileConfiguration();
		
		// Without this, the save would not write the defaults to disk.
		cfg.options().copyDefaults(true);
		
		cfg.addDefault("Pro-Maintenance.prefix", "§cPro-Maintenance §8| ");
		cfg.addDefault("Pro-Maintenance.ErrorMSG", "§4ERROR§8: §cEs ist ein Fehler aufgetreten! Bitte kontaktiere einen Admin");
		cfg.addDefault("Pro-Maintenance.ServerName", "§aServer");
		cfg.addDefault("Pro-Maintenance.NoPermMSG", "§cDu hast keine Rechte für diesen Befehl!");
		
		try {
			cfg.save(getConfigFile());
		} catch(Exception e) {
			// A failed save is only logged, and enabling continues.
			e.printStackTrace();
		}
	}
}
