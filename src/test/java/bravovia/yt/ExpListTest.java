package bravovia.yt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ExpListTest {
	private static final File CONFIG = new File("plugins/ExpList/config.yml");
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@BeforeEach
	void start() throws Exception {
		CONFIG.delete();
		// Both ends use UTF-8, so the § colour codes compare exactly.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = new Server();
		run("exp on", "exp debug off");
	}

	private String run(String... lines) throws Exception {
		out.reset();
		for(String line : lines){
			server.line(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	void enableWritesTheDefaultConfig() throws Exception {
		assertEquals("Check: 5\nSidebar Name: Top EXP\n", new String(Files.readAllBytes(CONFIG.toPath()), "UTF-8"));
	}

	@Test
	void checkAndSidebarNameFollowTheConfigFile() throws Exception {
		Files.write(CONFIG.toPath(), "Check: 2\nSidebar Name: Best\n".getBytes("UTF-8"));
		// A second Server is needed because the first one already loaded its config in start,
		// before this file was written.
		server = new Server();
		// A reaches level 20 one second in, yet the sidebar still shows 10 at two seconds and
		// shows 20 only at three.
		assertTrue(run("join A 10", "wait 1", "join A 20", "wait 1", "show A").startsWith("Best\n§b1st: A 10\n"));
		assertTrue(run("wait 1", "show A").startsWith("Best\n§b1st: A 20\n"));
	}

	@Test
	void sidebarListsTheFiveHighestLevelsOnline() throws Exception {
		assertEquals("", run("join A 5", "join B 30", "join C 12", "join D 1", "join E 40", "join F 20", "show A"));
		// Six players share five places, so D, with level 1, is left out.
		String shown = "Top EXP\n§b1st: E 40\n§b2nd: B 30\n§b3st: F 20\n§b4th: C 12\n§b5th: A 5\n";
		assertEquals(shown, run("wait 1", "show A"));
		assertEquals(shown, run("show D"));
	}

	@Test
	void placesNobodyFillsSayNobody() throws Exception {
		assertEquals("Top EXP\n§b1st: B 9\n§b2nd: A 3\n§b3st: Nobody 0\n§b4th: Nobody 0\n§b5th: Nobody 0\n",
				run("join A 3", "join B 9", "wait 1", "show A"));
	}

	@Test
	void offClearsTheSidebarsAndOnBringsThemBack() throws Exception {
		run("join M 3 expcheck.use.admin", "wait 1");
		assertTrue(run("M /exp off").startsWith("[to M] §c[ExpList] ExpList is deactivated."));
		// show prints nothing when M has no scoreboard or its scoreboard has no sidebar objective.
		assertEquals("", run("wait 5", "show M"));
		assertTrue(run("exp on").startsWith("[to CONSOLE] §e[ExpList] ExpList is activated!"));
		assertTrue(run("wait 5", "show M").startsWith("Top EXP\n"));
	}

	@Test
	void playerWithoutPermissionIsRefused() throws Exception {
		// O is an op, so O passes every permission check in the stub and receives the debug notice
		// about the refused command.
		run("join A 3", "join O 1 op", "exp debug on");
		assertEquals("[to O] §c[Debug]A has attempted to do a ExpList admin command but was denied access.\n"
				+ "[to A] §c[ExpList] You do not have the required permission!\n", run("A /exp off"));
		assertTrue(run("wait 1", "show A").contains("Top EXP\n§b1st: A 3\n"));
	}

	@Test
	void usageAndSyntaxError() throws Exception {
		String usage = "[to CONSOLE] /exp <on|off|debug <on|off|help>>\n";
		assertEquals(usage, run("exp"));
		assertEquals(usage, run("exp what"));
		assertEquals("[to CONSOLE] §c[ExpList] Syntax error: Usage /exp debug <on/off/help>\n", run("exp debug"));
	}

	@Test
	void debugTellsAdminsOfEachRunAndNotOtherPlayers() throws Exception {
		run("join M 3 expcheck.*", "join A 2", "exp debug on");
		// One second brings exactly one update, reported to M and not to A, who holds no
		// permission.
		assertEquals("[to M] §c[Debug] Loop isEnable is true, updating scoreboard...\n", run("wait 1"));
		run("exp debug off");
		assertEquals("", run("wait 5"));
	}
}
