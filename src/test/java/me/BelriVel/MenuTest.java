/*
 * Checks the file-driven menus: /menu builds an inventory from a file in the Inventory folder,
 * animates its title, and runs item actions on click behind per-item permissions. It also checks
 * that a closed menu stops animating and that the default lobby item opens a menu.
 */
package me.BelriVel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.FileWriter;

import org.junit.Test;

public class MenuTest extends PluginServer {
	@Test
	public void menuIsBuiltFromItsFileAndItsTitleAnimates() throws Exception {
		start("v1_12_R1");
		run("join Steve");
		// tick 21 lets the title run through two frames: first the plain title, then the one with
		// ">".
		String out = run("as Steve /menu example", "tick 21", "look Steve");
		// The example file's Size of 3 rows gives 27 slots.
		assertTrue(out.contains("Steve: menu opened: Chest (27 slots)"));
		assertTrue(out.contains("Steve: menu retitled: Example menu (v1_12_R1)"));
		assertTrue(out.contains("Steve: menu retitled: Example menu > (v1_12_R1)"));
		assertTrue(out.contains("    slot 10: DIAMOND \"VIP\" lore [Only for VIP players]"));
		assertTrue(out.contains("    slot 26: ARROW \"Next menu\""));
		assertTrue(out.contains("    slot 13: PAPER \"Information\""));
		// Each further 20 ticks adds one ">".
		assertTrue(run("tick 20").contains("Steve: menu retitled: Example menu >> (v1_12_R1)"));
		assertTrue(run("as Steve /menu nope").contains("Steve: That menu does not exist."));
		// A name containing "../" must not reach files outside the Inventory folder, such as
		// config.yml.
		assertTrue(run("as Steve /menu ../config").contains("Steve: That menu does not exist."));
		assertTrue(run("as Steve /menu").contains("Steve: Usage: /menu <name>"));
	}

	@Test
	public void clicksRunTheItemsActionsBehindTheirOwnPermission() throws Exception {
		start("v1_12_R1");
		run("join Steve", "as Steve /menu example", "tick 1");
		assertTrue(run("menu-click Steve 13").contains("Steve: This is an example menu.\nSteve: Edit it in the Inventory folder."));
		// Without belrivel.menu.vip, slot 10 plays a refusal sound and names the missing
		// permission.
		assertTrue(run("menu-click Steve 10").contains("Steve: sound ENTITY_VILLAGER_NO\nSteve: You need belrivel.menu.vip for this."));
		// Slot 16 refers to an unknown sound. The player gets a failure message and the bad name
		// is logged.
		String broken = run("menu-click Steve 16");
		assertTrue(broken.contains("Steve: This menu could not be opened."));
		assertTrue(broken.contains("Unknown sound: NOT_A_SOUND"));
		// Slot 26 closes the example menu and opens the 9-slot second menu. "took" must not
		// appear, so the clicked item stays in the menu.
		String next = run("menu-click Steve 26", "tick 1");
		assertTrue(next.contains("Steve: menu closed: Example menu\nSteve: menu opened: Chest (9 slots)"));
		assertTrue(next.contains("Steve: sound UI_BUTTON_CLICK"));
		assertTrue(next.contains("Steve: menu retitled: Second menu (v1_12_R1)"));
		assertFalse(next.contains("took"));
		run("perm Steve belrivel.menu.vip", "close Steve", "as Steve /menu example");
		assertTrue(run("menu-click Steve 10").contains("Steve: Welcome, VIP!"));
		// A plain chest is not a menu, so a click there is handled as an ordinary empty-slot
		// click.
		assertTrue(run("close Steve", "chest Steve", "menu-click Steve 3").contains("Steve: clicked empty slot 3"));
	}

	@Test
	public void aSingleTitleShowsAndAMissingOneIsReported() throws Exception {
		start("v1_12_R1");
		// "one" has a single title. "none" has no Title key at all.
		try (FileWriter one = new FileWriter(file("Inventory/one.yml")); FileWriter none = new FileWriter(file("Inventory/none.yml"))) {
			one.write("Inventory:\n  Size: 1\n  Title: '&bOne title'\n  Items: {}\n");
			none.write("Inventory:\n  Size: 1\n  Items: {}\n");
		}
		run("join Steve");
		assertTrue(run("as Steve /menu one", "tick 1").contains("Steve: menu retitled: One title (v1_12_R1)"));
		run("close Steve", "tick 5");
		String out = run("as Steve /menu none", "close Steve", "tick 5");
		// A menu without a title is logged, and the server closes the window.
		assertTrue(out.contains("The menu has no Title."));
		assertTrue(out.contains("Steve: window closed by the server (v1_12_R1)"));
	}

	@Test
	public void closingStopsTheTitle() throws Exception {
		start("v1_12_R1");
		run("join Steve", "as Steve /menu example", "tick 1");
		assertTrue(run("close Steve").contains("Steve: menu closed: Example menu"));
		// After closing, 60 ticks pass with no retitle, so the animation has stopped.
		assertFalse(run("tick 60").contains("retitled"));
	}

	@Test
	public void theDefaultItemOpensItsMenu() throws Exception {
		start("v1_12_R1");
		// Slot 0 holds the lobby compass that a join gives, and right-clicking it opens the
		// example menu. After that file is deleted, the same click reports a missing menu.
		run("join Steve", "hold Steve 0");
		assertTrue(run("click Steve RIGHT_CLICK_AIR").contains("Steve: menu opened: Chest (27 slots)"));
		run("close Steve");
		assertTrue(file("Inventory/example.yml").delete());
		assertTrue(run("click Steve RIGHT_CLICK_AIR").contains("Steve: That menu does not exist."));
	}
}
