/*
 * Checks the timed displays: boss bar titles rotating, scoreboard lines and their animated title,
 * and the height check that teleports players back to the lobby spawn. "tick" advances server time
 * and "look" prints a player's state.
 */
package me.BelriVel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class DisplayTest extends PluginServer {
	@Test
	public void bossBarRotatesItsTitlesWithPlaceholders() throws Exception {
		// Calling start again restarts in the same folder, so the second version reuses the files
		// the first one wrote.
		for (String version : new String[] { "v1_12_R1", "v1_10_R1" }) {
			start(version);
			// The titles change every 40 ticks. The first shows after 1 tick, the next after 40
			// more, and the third after another 40.
			assertTrue(version, run("join Steve", "tick 1").contains("Steve: boss bar: Welcome to the lobby"));
			assertTrue(version, run("tick 40").contains("Steve: boss bar: Hello, Steve"));
			assertTrue(version, run("tick 40", "look Steve").contains("boss bars [Have fun!]"));
		}
	}

	@Test
	public void scoreboardShowsTheLinesAndTheAnimatedTitle() throws Exception {
		start("v1_12_R1");
		String out = run("join Steve", "tick 1", "look Steve");
		// The lines carry scores 4 down to 1, so the first configured line is shown on top.
		assertTrue(out.contains("  scoreboard LOBBY\n    Welcome! 4\n    Player: Steve 3\n    World: world 2\n    Have fun! 1"));
		// After 20 ticks the title has moved on to its next frame.
		assertTrue(run("tick 20", "look Steve").contains("  scoreboard > LOBBY <\n"));
	}

	@Test
	public void belowTheHeightTheSpawnAwaits() throws Exception {
		start("v1_12_R1");
		String out = run("join Steve op", "tick 20");
		// Before any spawn is set, an op is warned that the height check has no spawn to send to,
		// and nothing is logged as an error.
		assertTrue(out.contains("Steve: [LobbyBrain] You want to send the player to the spawn when he enters a forbidden height"));
		assertFalse(out.contains("[error]"));
		// With the spawn at 5 70 5, a player at y 0 stays put and a player at y -1 is sent back.
		// So the default limit is passed only below 0.
		run("move Steve 5 70 5", "as Steve /belrivel setspawn", "move Steve 1 0 1", "tick 20");
		assertFalse(run("tick 20").contains("teleported"));
		assertTrue(run("move Steve 1 -1 1", "tick 20").contains("Steve: teleported to world 5.0, 70.0, 5.0"));
		// An empty Heights list is read at the next start. Even at y -1 nothing happens, and no
		// error is logged.
		config("BelriVel.Height-Prohibited.Heights", java.util.Arrays.asList());
		start("v1_12_R1");
		run("join Steve op", "move Steve 1 -1 1");
		out = run("tick 20");
		assertFalse(out.contains("[error]"));
		assertFalse(out.contains("Steve: teleported to world 5.0, 70.0, 5.0"));
	}

	@Test
	public void aboveTheHeightWithMajor() throws Exception {
		start("v1_12_R1");
		// ">" turns the check upward. With heights 100 and 200, y 100 is allowed and y 101 is sent
		// to the spawn.
		config("BelriVel.Height-Prohibited.Major_Or_Minor", ">");
		config("BelriVel.Height-Prohibited.Heights", java.util.Arrays.asList(100, 200));
		start("v1_12_R1");
		run("join Steve op", "move Steve 5 70 5", "as Steve /belrivel setspawn", "move Steve 1 100 1");
		assertFalse(run("tick 20").contains("teleported"));
		assertTrue(run("move Steve 1 101 1", "tick 20").contains("Steve: teleported to world 5.0, 70.0, 5.0"));
	}
}
