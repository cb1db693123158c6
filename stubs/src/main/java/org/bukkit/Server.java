// Stand-in for a Bukkit server: enables the plug-ins in ./plugins/, then plays console lines for players and time.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	final CommandSender console = new CommandSender("CONSOLE");
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final List<JavaPlugin> plugins = new ArrayList<>();

	public Server() {
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
		for (File jar : jars == null ? new File[0] : jars) {
			server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			server.dispatch(line);
		}
		server.disable();
	}

	public void enable(ClassLoader loader) throws ReflectiveOperationException {
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		for (String name : description.getCommands().keySet()) {
			commands.put(name, new Command(name));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(description);
		plugins.add(plugin);
		plugin.onEnable();
	}

	public void disable() {
		plugins.forEach(JavaPlugin::onDisable);
	}

	public void dispatch(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		Command command = words.length > 1 && words[1].startsWith("/") ? commands.get(words[1].substring(1)) : null;
		CommandSender sender = words[0].equals(console.getName()) ? console : players.get(words[0]);
		if (words[0].equals("join") && words.length > 1) {
			join(new Player(words[1], Arrays.asList(words).subList(2, words.length)));
		} else if (words[0].equals("wait") && words.length == 2) {
			for (long tick = 0; tick < Long.parseLong(words[1]) * 20; tick++) {
				scheduler.tick();
			}
		} else if (command != null && sender != null) {
			command.execute(sender, command.getName(), Arrays.copyOfRange(words, 2, words.length));
		} else {
			System.out.println("Unknown line: " + line);
		}
	}

	private void join(Player player) throws ReflectiveOperationException {
		PlayerLoginEvent event = new PlayerLoginEvent(player);
		pluginManager.callEvent(event);
		if (event.getResult() == PlayerLoginEvent.Result.ALLOWED) {
			players.put(player.getName(), player);
			System.out.println(player.getName() + " joined");
		} else {
			System.out.println(player.getName() + " refused: " + event.getKickMessage());
		}
	}

	public void quit(Player player) {
		players.remove(player.getName());
	}

	public List<Player> getOnlinePlayers() {
		return new ArrayList<>(players.values());
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}
}
