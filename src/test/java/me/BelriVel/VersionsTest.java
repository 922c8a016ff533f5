/*
 * Runs the menu on every supported server version and checks that each retitle and server-side
 * close is printed with that version's tag.
 */
package me.BelriVel;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionsTest extends PluginServer {
	@Test
	public void eachVersionRetitlesAndClosesTheMenuThroughItsOwnClass() throws Exception {
		for (String version : new String[] { "v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1",
				"v1_12_R1", "v1_13_R1", "v1_13_R2", "v1_14_R1", "v1_15_R1" }) {
			start(version);
			// "tick 5" after the close gives the delayed server-side window close time to run.
			String out = run("join Steve op", "as Steve /menu example", "tick 21", "close Steve", "tick 5");
			assertTrue(version, out.contains("Steve: Welcome to the lobby, Steve!"));
			assertTrue(version, out.contains("Steve: menu retitled: Example menu (" + version + ")"));
			assertTrue(version, out.contains("Steve: menu retitled: Example menu > (" + version + ")"));
			assertTrue(version, out.contains("Steve: menu closed: Example menu >"));
			assertTrue(version, out.contains("Steve: window closed by the server (" + version + ")"));
		}
	}
}
