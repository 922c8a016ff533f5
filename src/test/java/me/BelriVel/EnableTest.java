/*
 * Checks startup: the log lines, the default files written into the plugin folder, commands that
 * refuse the console, and the join greeting. It also checks that startup completes with the
 * examples turned off and their files deleted.
 */
package me.BelriVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class EnableTest extends PluginServer {
	@Test
	public void enableWritesTheFilesAndRegistersCommandsAndListeners() throws Exception {
		start("v1_12_R1");
		// server.shown holds everything printed since start, including the enable log.
		String out = String.join("\n", server.shown);
		assertTrue(out.contains("[LobbyBrain] Minecraft 1.12 Supported!"));
		assertTrue(out.contains("| [LobbyBrain] Has been enabled!"));
		assertTrue(out.contains("PlaceholderAPI not hooked!"));
		for (String name : new String[] { "config.yml", "messages.yml", "players.yml", "inventory.yml", "Inventory/example.yml", "Inventory/example2.yml" }) {
			assertTrue(name, file(name).exists());
		}
		assertEquals("BLAZE_ROD", yml("config.yml").getString("BelriVel.PvPRegions.Item.arena.ID"));
		// Size 3 in the example menu is rows. MenuTest shows it opening as 27 slots.
		assertEquals(3, yml("Inventory/example.yml").getInt("Inventory.Size"));
		assertTrue(run("/belrivel").contains("/belrivel setspawn - sets the lobby spawn"));
		// These commands need a player, so the console gets a refusal instead of a failure.
		assertTrue(run("/menu example").contains("Only players can execute this command!"));
		assertTrue(run("/particles list").contains("Only players can execute this command!"));
		assertTrue(run("/pvp").contains("Only players can execute this command"));
		assertTrue(run("join Steve").contains("Steve: Welcome to the lobby, Steve!"));
	}

	@Test
	public void withoutExamplesTheEnableStillEnds() throws Exception {
		start("v1_12_R1");
		// Example is set to false before the restart, so the deleted menus are not written again.
		// The check after the restart confirms this.
		config("BelriVel.Example", false);
		assertTrue(file("Inventory/example.yml").delete() && file("Inventory/example2.yml").delete());
		start("v1_12_R1");
		String out = String.join("\n", server.shown) + run("join Steve");
		assertFalse(out.contains("[error]"));
		assertFalse(file("Inventory/example.yml").exists());
		assertTrue(run("as Steve /menu example").contains("Steve: That menu does not exist."));
	}

}
