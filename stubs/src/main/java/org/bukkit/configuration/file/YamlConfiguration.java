// Stand-in for Bukkit's YamlConfiguration: a FileConfiguration read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try {
			Map<String, Object> map = new Yaml().load(Files.readString(file.toPath()));
			if (map != null) {
				config.values.putAll(map);
			}
		} catch (IOException e) {
			// a missing file loads empty
		}
		return config;
	}
}
