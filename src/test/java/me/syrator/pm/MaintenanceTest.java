package me.syrator.pm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class MaintenanceTest {

	private static final Path CONFIG = new File("plugins/Pro-Maintenance/config.yml").toPath();
	private static final String PREFIX = "§cPro-Maintenance §8| ";

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		Files.deleteIfExists(CONFIG);
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		restart();
		run("join Admin prom.admin", "join Bob");
	}

	private void restart() throws Exception {
		server = new Server();
		server.enable(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.dispatch(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	public void startWritesDefaultConfigAndRegistersPm() throws Exception {
		String config = Files.readString(CONFIG);
		for (String key : new String[] { "prefix", "ErrorMSG", "ServerName", "NoPermMSG" }) {
			assertTrue(config.contains("Pro-Maintenance." + key + ":"));
		}
		assertTrue(run("Admin /pm").contains("[Admin] §a/pm on\n[Admin] §a/pm off\n"));
		assertTrue(run("CONSOLE /pm").contains("[CONSOLE] §a/pm on\n"));
	}

	@Test
	public void pmWithoutPermissionAnswersNoPerm() throws Exception {
		assertTrue(run("Admin /pm on off").contains("[Admin] §a/pm off"));
		String noPerm = "[Bob] " + PREFIX + "§cDu hast keine Rechte für diesen Befehl!\n";
		assertEquals(noPerm + noPerm + noPerm, run("Bob /pm", "Bob /pm on", "Bob /pm off"));
	}

	@Test
	public void pmOnCountsDownThenKicksNonAdmins() throws Exception {
		assertTrue(run("Admin /pm on", "wait 5", "Admin /pm on").contains("§cMaintenance-Mode §aAktiviert!"));
		assertEquals("", run("wait 2"));
		String countdown = run("wait 1", "wait 59");
		assertTrue(countdown.startsWith("[CONSOLE] " + PREFIX + "§aServer §cwird in §e60 §cSekunden"));
		assertTrue(countdown.contains("[Bob] " + PREFIX + "§aServer §cwird in §41 §cSekunde "));
		assertFalse(countdown.contains("jetzt"));
		String end = run("wait 1");
		assertTrue(end.contains("[Admin] " + PREFIX + "§aServer §cwird jetzt in den Maintenance-Mode gehen!"));
		assertTrue(end.contains("Bob kicked: §cDu wurdest von §aServer §cgekickt!"));
		assertTrue(end.contains("[Admin] " + PREFIX + "§aAlle Spieler wurden nun gekickt!"));
		assertTrue(run("Admin /pm on").contains("schon Aktiv!"));
	}

	@Test
	public void loginRefusedWhileOnUntilPmOff() throws Exception {
		assertTrue(run("Admin /pm off").contains("muss aktiv sein"));
		run("Admin /pm on", "wait 63");
		assertTrue(run("join Bob").startsWith("Bob refused: §e§aServer §cbefindet sich zurzeit im\n"));
		assertEquals("Eve joined\n", run("join Eve prom.admin"));
		assertTrue(run("Admin /pm off").contains("erfolgreich deaktiviert!"));
		assertEquals("Bob joined\n", run("join Bob"));
		assertTrue(run("Admin /pm on", "wait 3").contains("§e60 §cSekunden"));
	}

	@Test
	public void editedConfigStaysThroughRestart() throws Exception {
		server.disable();
		Files.writeString(CONFIG, "Pro-Maintenance.ServerName: Lobby\n");
		restart();
		assertTrue(Files.readString(CONFIG).contains("Pro-Maintenance.ServerName: Lobby\nPro-Maintenance.prefix:"));
		run("join Bob");
		assertTrue(run("Bob /pm").startsWith("[Bob] " + PREFIX + "§cDu hast"));
		assertTrue(run("join Admin prom.admin", "Admin /pm on", "wait 3").contains(PREFIX + "Lobby §cwird in §e60"));
	}
}
