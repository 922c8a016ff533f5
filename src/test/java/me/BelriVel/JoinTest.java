/*
 * Checks what a join does: greeting, announcement to others, teleport to the lobby spawn, the
 * lobby items, join particles and the recorded join date. It also checks that particle types map
 * per server version on the 1.8 builds.
 */
package me.BelriVel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class JoinTest extends PluginServer {
	@Test
	public void joinGreetsAnnouncesTeleportsAndGivesTheItems() throws Exception {
		start("v1_12_R1");
		// Admin sets the lobby spawn at 5 70 5, which later joins are teleported to.
		run("join Admin op", "move Admin 5 70 5", "as Admin /belrivel setspawn");
		// Steve picks flame and then quits, so the next join runs with a stored choice and all
		// three permissions.
		run("perm Steve belrivel.messageonjoin", "perm Steve belrivel.pvp.item", "perm Steve belrivel.particlesonjoin", "join Steve",
				"as Steve /particles flame", "quit Steve");
		String out = run("join Steve", "look Steve");
		assertTrue(out.contains("Steve: Welcome to the lobby, Steve!"));
		assertTrue(out.contains("Admin: Steve joined the lobby."));
		assertTrue(out.contains("Steve: teleported to world 5.0, 70.0, 5.0"));
		assertTrue(out.contains("  slot 0: COMPASS \"Lobby menu\""));
		assertTrue(out.contains("  slot 4: BLAZE_ROD \"Join the PvP\" lore [Right click to join, or leave the PvP arena] enchants {DURABILITY=1}"));
		assertTrue(out.contains("  particles {FLAME=365} at {FLAME=72} places"));
		// The expected date is computed when the assertion runs, in the same dd/MM/yyyy form the
		// plugin stores.
		assertTrue(yml("players.yml").getString("BelriVel.Players.Steve.DateOfJoin").equals(new SimpleDateFormat("dd/MM/yyyy").format(new Date())));
		// Bob has none of those permissions, so he gets the particle hint, a plain join
		// announcement and no PvP item.
		out = run("join Bob");
		assertTrue(out.contains("Bob: You can choose join particles with /particles list."));
		assertTrue(out.contains("Admin: Bob joined the game"));
		assertFalse(run("look Bob").contains("BLAZE_ROD"));
	}

	@Test
	public void joinOn18SendsParticlePackets() throws Exception {
		// Admin sets the spawn without moving, so the teleport target is the default position 0.5
		// 64 0.5.
		for (String version : new String[] { "v1_8_R1", "v1_8_R2", "v1_8_R3" }) {
			start(version);
			run("join Admin op", "as Admin /belrivel setspawn", "as Admin /particles fortune", "quit Admin");
			String out = run("join Admin op", "look Admin");
			assertTrue(version, out.contains("Admin: Welcome to the lobby, Admin!"));
			assertTrue(version, out.contains("Admin: teleported to world 0.5, 64.0, 0.5"));
			// On 1.8, "fortune" is sent as VILLAGER_HAPPY.
			assertTrue(version, out.contains("  particles {VILLAGER_HAPPY=750}"));
			run("as Admin /particles fire", "quit Admin");
			// "fire" produces the same output as flame does on 1.12.
			assertTrue(version, run("join Admin op", "look Admin").contains("  particles {FLAME=365} at {FLAME=72} places"));
			// The command stores DRAGONBREATH, but the next join reports that it does not work on
			// this version.
			run("as Admin /particles DRAGONBREATH", "quit Admin");
			assertTrue(version, run("join Admin op").contains("Admin: This particle does not work on this server version."));
		}
	}
}
