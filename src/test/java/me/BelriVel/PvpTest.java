/*
 * Checks the PvP toggle item and life inside an arena: entering and leaving with cooldowns, one
 * item per arena, respawn with kit and timed invincibility, drops cancelled by config, leaving on
 * quit, and a warning to ops when no spawn is set.
 */
package me.BelriVel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.Test;

public class PvpTest extends PluginServer {
	/** The arena of the README, one player in the lobby with the toggle item, and a config change. */
	private void lobby(String key, Object value) throws Exception {
		start("v1_12_R1");
		arena();
		config(key, value);
		run("/belrivel reload", "perm Alex belrivel.pvp.item", "join Alex", "hold Alex 8");
	}

	/** Another plugin's protection: no damage at all. */
	public static class Protection implements Listener {
		@EventHandler(priority = EventPriority.LOW)
		public void protect(EntityDamageEvent e) {
			e.setCancelled(true);
		}
	}

	@Test
	public void theToggleEntersAndAfterItsCooldownLeavesThePvp() throws Exception {
		// A 1-second cooldown keeps the test fast.
		lobby("BelriVel.PvPRegions.Item.arena.Cooldown", 1);
		String out = run("click Alex RIGHT_CLICK_AIR", "look Alex");
		assertTrue(out.contains("Alex: teleported to world 3.0, 65.0, 3.0\nAlex: You joined the PvP."));
		assertTrue(out.contains("  slot 0: STONE_SWORD \"PvP sword\" lore [For the arena] enchants {DAMAGE_ALL=2}"));
		assertTrue(out.contains("  slot 8: IRON_SWORD \"Leave the PvP\""));
		assertTrue(out.contains("  helmet: IRON_HELMET"));
		// Cooldowns rounds the wait up, so any remainder under a second prints as 1.
		assertTrue(run("click Alex RIGHT_CLICK_AIR").contains("Alex: Wait 1 seconds before doing that again."));
		// 1100 ms is past the 1000 ms cooldown, so checkCooldown passes.
		Thread.sleep(1100);
		out = run("click Alex RIGHT_CLICK_AIR", "look Alex");
		assertTrue(out.contains("Alex: teleported to world 0.5, 64.0, 0.5\nAlex: You left the PvP."));
		assertTrue(out.contains("  slot 0: COMPASS \"Lobby menu\""));
		assertTrue(out.contains("  slot 8: IRON_SWORD \"Join the PvP\""));
		assertFalse(out.contains("helmet"));
		// Leaving sets a 10-second wait, not the configured 1.
		assertTrue(run("click Alex RIGHT_CLICK_AIR").contains("Alex: Wait 10 seconds before doing that again."));
	}

	@Test
	public void eachItemLeadsToItsOwnArena() throws Exception {
		// A cooldown of 0 lets clicks follow each other without waiting.
		lobby("BelriVel.PvPRegions.Item.arena.Cooldown", 0);
		run("as Admin /pvp createpvp arena2", "move Admin -3 65 -3", "as Admin /pvp setspawn arena2 s1");
		// The arena2 item is built inline. Its Slot 6 shows up as inventory slot 5.
		String item = "i: {Teleport: arena2, Permission: belrivel.pvp.item, ID: BLAZE_ROD, Slot: 6, Cooldown: 0, PvPEnabled: Leave arena2, PvPDisabled: Join arena2}";
		config("BelriVel.PvPRegions.Item.arena2", YamlConfiguration.loadConfiguration(new StringReader(item)).getConfigurationSection("i"));
		run("/belrivel reload", "quit Alex");
		assertTrue(run("join Alex", "look Alex").contains("  slot 5: BLAZE_ROD \"Join arena2\""));
		// Clicking the arena item in slot 8 goes to arena's s1 at 3 65 3, never to arena2's spawn.
		// Still, the arena2 item also turns to its leave text.
		String out = run("hold Alex 8", "click Alex RIGHT_CLICK_AIR", "look Alex");
		assertTrue(out.contains("Alex: teleported to world 3.0, 65.0, 3.0"));
		assertTrue(out.contains("  slot 5: BLAZE_ROD \"Leave arena2\""));
		assertFalse(out.contains("-3.0, 65.0, -3.0"));
		// A respawn while in the PvP goes back to the arena's spawn, not the lobby.
		assertTrue(run("die Alex", "respawn Alex").contains("Alex: teleported to world 3.0, 65.0, 3.0"));
	}

	@Test
	public void respawnInThePvpGivesTheKitAndInvincibility() throws Exception {
		// Invincibility lasts 5 seconds.
		lobby("BelriVel.PvPRegions.Invincibility", 5);
		// Bob enters and dies but is not respawned until later, so his countdown starts later than
		// Alex's.
		run("perm Bob belrivel.pvp.item", "join Bob", "hold Bob 8", "click Bob RIGHT_CLICK_AIR", "die Bob");
		run("move Admin -3 65 -3", "as Admin /pvp setspawn arena s2", "click Alex RIGHT_CLICK_AIR", "die Alex");
		String out = run("respawn Alex", "tick 1", "look Alex");
		// With s1 and s2 both set, either spawn counts, because which one is chosen is not fixed.
		assertTrue(out.contains("Alex: teleported to world 3.0, 65.0, 3.0") || out.contains("Alex: teleported to world -3.0, 65.0, -3.0"));
		assertTrue(out.contains("Alex: subtitle: You are invincible\nAlex: title: 5"));
		assertTrue(out.contains("  slot 0: STONE_SWORD"));
		assertTrue(out.contains("  effects {GLOWING=99}"));
		// Alex respawned 61 ticks earlier and shows 2. Bob respawned 21 ticks ago and shows 4.
		out = run("tick 40", "respawn Bob", "tick 21");
		assertTrue(out.contains("Alex: title: 2"));
		assertTrue(out.contains("Bob: title: 4"));
		assertTrue(run("tick 20").contains("Alex: title: 1"));
		// While invincible, the hit is cancelled and the attacker is told why.
		assertTrue(run("hit Admin Alex").contains("Admin: Sorry Admin, Alex is invincible right now.\nAlex: no damage from Admin"));
		// One more second ends the invincibility, and one hit takes 20 health to 19.0.
		assertTrue(run("tick 20", "hit Admin Alex").contains("Alex: hurt by Admin, health 19.0"));
		run("join Carl");
		// Carl never entered the PvP, so he respawns at the lobby spawn.
		assertTrue(run("respawn Carl").contains("Carl: teleported to world 0.5, 64.0, 0.5"));
		Bukkit.getPluginManager().registerEvents(new Protection(), Bukkit.getPluginManager().getPlugin("LobbyBrain"));
		// With another plugin's cancel in place, the hit stays cancelled after invincibility has
		// ended.
		assertTrue(run("hit Admin Alex").contains("Alex: no damage from Admin"));
	}

	@Test
	public void noDropsWhileCancelDropItemIsTrue() throws Exception {
		// Alex enters the PvP and holds slot 1, the golden apples of the kit.
		lobby("BelriVel.CancelDropItem", true);
		run("click Alex RIGHT_CLICK_AIR", "hold Alex 1");
		assertTrue(run("drop Alex").contains("Alex: can't drop GOLDEN_APPLE x5"));
		// PlayerDeathEvents clears the drops because the flag reads as "true".
		assertTrue(run("die Alex").contains("Alex died, left on the ground: []"));
		run("/belrivel reload");
		run("join Bob", "give Bob PAPER");
		// After false is written and reloaded, dropping works and a death leaves items on the
		// ground.
		config("BelriVel.CancelDropItem", false);
		run("/belrivel reload");
		assertTrue(run("drop Bob").contains("Bob: dropped PAPER"));
		assertTrue(run("give Bob PAPER", "die Bob").contains("Bob died, left on the ground: [PAPER"));
	}

	@Test
	public void quittingLeavesThePvp() throws Exception {
		lobby("BelriVel.PvPRegions.Item.arena.Cooldown", 0);
		// Quitting while in the PvP means the next join shows the item in its Join state.
		run("click Alex RIGHT_CLICK_AIR", "quit Alex");
		assertTrue(run("join Alex", "look Alex").contains("  slot 8: IRON_SWORD \"Join the PvP\""));
	}

	@Test
	public void opsAreToldWhenNoSpawnIsSet() throws Exception {
		start("v1_12_R1");
		run("join Admin op", "join Bob");
		// Only the op is told that no lobby spawn exists. Bob's respawn stays silent.
		assertTrue(run("respawn Admin").contains("Admin: [LobbyBrain] The spawn no has been placed"));
		assertFalse(run("respawn Bob").contains("The spawn no has been placed"));
	}
}
