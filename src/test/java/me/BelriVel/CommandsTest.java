/*
 * Exercises /belrivel and /particles. It covers the help text, the lobby spawn write, refusals for
 * a player with too few permissions, rereading messages.yml on reload, and the particle choice
 * stored in players.yml.
 */
package me.BelriVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileWriter;

import org.junit.Test;

public class CommandsTest extends PluginServer {
	@Test
	public void belrivelHelpReloadSetspawnAndErrors() throws Exception {
		start("v1_12_R1");
		// Steve is an op standing at 12.5 70 -3, so setspawn has a known spot. Bob has only
		// belrivel.command, which lets him see help but not use setspawn or reload.
		run("join Steve op", "move Steve 12.5 70 -3", "perm Bob belrivel.command", "join Bob");
		assertTrue(run("as Steve /belrivel").contains("Steve: /pvp createpvp <name> - creates a PvP arena from your selection"));
		assertTrue(run("as Steve /belrivel setspawn").contains("Steve: [LobbyBrain] Spawn has been seted correctly"));
		// The spawn is saved with the exact x, not the block x, so 12.5 stays 12.5.
		assertEquals("12.5", yml("config.yml").getString("BelriVel.Spawn.x"));
		assertEquals("world", yml("config.yml").getString("BelriVel.Spawn.world"));
		// An unknown subcommand prints the error line followed directly by the usage line.
		assertTrue(run("as Steve /belrivel nope").contains("Steve: Unknown command. Type /belrivel for help.\nSteve: /belrivel [reload|setspawn]"));
		assertTrue(run("as Bob /belrivel setspawn").contains("Bob: You do not have permission to do that."));
		assertTrue(run("as Bob /belrivel reload").contains("Bob: You do not have permission to do that."));
		// messages.yml is replaced on disk with a one-line help. Only a reload that rereads the
		// file makes the new text appear.
		try (FileWriter messages = new FileWriter(file("messages.yml"))) {
			messages.write("BelriVel:\n  Messages:\n    CommandHelp: ['&aChanged help']\n");
		}
		// This line has no "as" prefix, so it runs from the console, which is allowed to reload.
		assertTrue(run("/belrivel reload").contains("[LobbyBrain] Config Reloaded!"));
		assertTrue(run("/belrivel").contains("Changed help"));
	}

	@Test
	public void particlesStoresAKnownTypeIgnoringCaseAndListsTheTypes() throws Exception {
		start("v1_12_R1");
		run("perm Steve belrivel.particlesonjoin", "join Steve", "join Bob");
		// The type is given in capitals and stored as FLAME, while the list prints lower case.
		// Matching ignores case.
		assertTrue(run("as Steve /particles FLAME").contains("Steve: Your join particles have been changed."));
		assertEquals("FLAME", yml("players.yml").getString("BelriVel.Players.Steve.ParticleType"));
		String list = run("as Steve /particles list");
		assertTrue(list.contains("Steve: fortune, flame, fire, firework"));
		assertTrue(list.contains("Steve: /particles <type|list>"));
		// An unknown type is refused, and the stored FLAME stays as it was.
		assertTrue(run("as Steve /particles nope").contains("Steve: Unknown particle type. Use /particles list."));
		assertEquals("FLAME", yml("players.yml").getString("BelriVel.Players.Steve.ParticleType"));
		// Bob lacks belrivel.particlesonjoin, so nothing is written under his name.
		assertTrue(run("as Bob /particles flame").contains("Bob: &cYou do not have permission to do that."));
		assertFalse(yml("players.yml").contains("BelriVel.Players.Bob.ParticleType"));
	}
}
