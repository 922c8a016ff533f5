/*
 * Checks the PvP arena flow end to end: diamond-axe corner clicks, /pvp createpvp and /pvp
 * setspawn, judged by the printed messages and by the config.yml written to disk. Each test starts
 * its own server in a fresh temporary folder and uses arena() for the shared setup.
 */
package me.BelriVel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class ArenaTest extends PluginServer {
	@Test
	public void cornersFromTheDiamondAxeMakeAPvpRegion() throws Exception {
		start("v1_12_R1");
		run("join Bob op");
		// Bob has clicked no corners yet, and corners are stored per player UUID, so createpvp
		// with a name is refused. Without a name, the usage line is printed instead.
		assertTrue(run("as Bob /pvp createpvp arena").contains("Bob: Select two corners with a diamond axe first."));
		assertTrue(run("as Bob /pvp createpvp").contains("Bob: [LobbyBrain] Usage: /pvp createpvp <name> or /pvp setspawn <region> <spawn>"));
		assertTrue(run("as Bob /pvp nope").contains("Bob:  Usage: /pvp createpvp <name>"));
		// In arena(), the left click at 10 60 10 becomes Selection Nº1 and the right click at -10
		// 80 -10 becomes Nº2. They print as 10.0 and so on because the listener keeps them in
		// double fields.
		String out = arena();
		assertTrue(out.contains("Admin: Selection Nº1 seted in 10.0, 60.0, 10.0."));
		assertTrue(out.contains("Admin: Selection Nº2 seted in -10.0, 80.0, -10.0."));
		// The clicked corners are not sorted, yet the region must come out per axis as smaller and
		// larger. For example, y gives 60 and 80, so min is (-10, 60, -10) and max is (10, 80,
		// 10).
		assertTrue(out.contains("[WorldGuard] region arena in world: min (-10, 60, -10) max (10, 80, 10), owners [Admin], flags {pvp=ALLOW}"));
		assertTrue(out.contains("Admin: The PvP arena has been created."));
		YamlConfiguration config = yml("config.yml");
		// Point-1 keeps the left-click corner and Point-2 the right-click corner, exactly as
		// clicked, unsorted.
		assertEquals("10.0, 60.0, 10.0", config.getString("BelriVel.PvPRegions.Regions.arena.Point-1"));
		assertEquals("-10.0, 80.0, -10.0", config.getString("BelriVel.PvPRegions.Regions.arena.Point-2"));
		// A fresh config has BLAZE_ROD here, as EnableTest checks, so createpvp must rewrite the
		// arena's item entry.
		assertEquals("IRON_SWORD", config.getString("BelriVel.PvPRegions.Item.arena.ID"));
	}

	@Test
	public void setspawnStoresTheSpotUnderAKnownRegion() throws Exception {
		start("v1_12_R1");
		// arena() moves Admin to 3 65 3 before setspawn arena s1, so s1.x is 3.0.
		assertTrue(arena().contains("Admin: The spawn has been set."));
		YamlConfiguration config = yml("config.yml");
		assertEquals("3.0", config.getString("BelriVel.PvPRegions.Regions.arena.Spawns.s1.x"));
		assertEquals("world", config.getString("BelriVel.PvPRegions.Regions.arena.Spawns.s1.world"));
		assertTrue(run("as Admin /pvp setspawn nowhere s1").contains("Admin: That PvP region does not exist."));
		// Zero or one argument both give the usage line, because the command needs a region and a
		// spawn name.
		assertTrue(run("as Admin /pvp setspawn").contains("Admin: Usage: /pvp setspawn <region> <spawn>"));
		assertTrue(run("as Admin /pvp setspawn arena").contains("Admin: Usage: /pvp setspawn <region> <spawn>"));
	}

	@Test
	public void aSecondArenaKeepsTheFirst() throws Exception {
		start("v1_12_R1");
		arena();
		// No new axe clicks are made: Admin's corners from arena() are still stored. The asserts
		// check that writing the second arena's entries leaves the first arena's section and item
		// intact.
		run("as Admin /pvp createpvp second");
		YamlConfiguration config = yml("config.yml");
		assertTrue(config.contains("BelriVel.PvPRegions.Regions.arena.Spawns.s1"));
		assertTrue(config.contains("BelriVel.PvPRegions.Regions.second.Point-1"));
		assertTrue(config.contains("BelriVel.PvPRegions.Item.arena.ID"));
		assertTrue(config.contains("BelriVel.PvPRegions.Item.second.ID"));
	}
}
