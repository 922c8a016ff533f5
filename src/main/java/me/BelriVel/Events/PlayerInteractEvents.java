/*
 * Handles right-clicks with configured items: a matching default inventory item opens a menu file,
 * and otherwise a PvP toggle item moves the player into or out of PvP. The static pvpPlayers list
 * and items map hold the shared state. teleport reads both of them to pick a destination, and
 * pvpItem reads the list to name the toggle items. On each toggle, membership changes first, then
 * teleport rebuilds the toggle items and moves the player, then the kit is given.
 */
package me.BelriVel.Events;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.BelriVel.Cooldowns;
import me.BelriVel.Inventory.InventoryCommand;
import me.BelriVel.Inventory.InventoryManager;
import me.BelriVel.Main;
import me.BelriVel.Players;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteractEvents implements Listener {
	private final Main plugin;

	public PlayerInteractEvents(Main plugin) {
		this.plugin = plugin;
	}

	/**
	 * Replaced with a new Players on every click while the feature is enabled.
	 */
	public Players players;

	@EventHandler
	public void setPvP(PlayerInteractEvent e) {
		// The value is tested as a substring, so any value containing "true" enables the handler.
		if (plugin.getConfig().getString("BelriVel.PvPRegions.enable").contains("true")) {

			Player p = e.getPlayer();
			players = new Players(plugin);

			// A matching default inventory item handles the click and stops further processing
			if ((e.getAction() == Action.RIGHT_CLICK_AIR
					|| e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getItem() != null) && plugin.getInventoryFile().getConfigurationSection("BelriVel").contains("DefaultInventory")) {
				for (String key : plugin.getInventoryFile().getConfigurationSection("BelriVel.DefaultInventory").getKeys(false)) {
					// Material.valueOf throws IllegalArgumentException when the configured ID is
					// not a Material constant name. An item also needs a display name to match.
					if (e.getItem().getType() == Material.valueOf(plugin.getInventoryFile().getString("BelriVel.DefaultInventory."+key+".ID"))
							&& e.getItem().getItemMeta().getDisplayName() != null) {

						InventoryManager im = new InventoryManager(plugin);
						// Only a TYPE containing OPEN-MENU opens anything, but any matching key
						// still reaches the return below.
						if (plugin.getInventoryFile().getString("BelriVel.DefaultInventory." + key + ".TYPE").contains("OPEN-MENU")) {

							String fileName = plugin.getInventoryFile().getString("BelriVel.DefaultInventory."+key+".MENU");
							// The menu name is resolved as a file inside plugin.folder(), and
							// nothing opens unless that file exists.
							File file = new File(plugin.folder(), fileName);
							if (file.exists()) {
								// The file name is stored under the player's UUID before
								// inventoryContents builds the menu.
								InventoryCommand.fileName.put(p.getUniqueId(), fileName);
								im.inventoryContents(e.getPlayer(), fileName);
							} else {
								e.getPlayer().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.YamlFileDoesNotExist")));
							}
						}
						// This return comes after any matching key, even with a missing file or
						// another TYPE, so the PvP toggle below never runs for that click.
						return;
					}
				}
			}

			// Each key is tested in turn, so a click that matches more than one key's ID and name
			// can toggle more than once.
			for (String key : plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions.Item").getKeys(false)) {

				if ((e.getAction() == Action.RIGHT_CLICK_AIR
						|| e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getItem() != null) && e.getItem().getType() == Material.valueOf(plugin.getConfig().getString("BelriVel.PvPRegions.Item." + key + ".ID"))
						&& e.getItem().getItemMeta().getDisplayName() != null) {

					if (pvpPlayers.contains(p.getUniqueId())) {

						// The toggle only proceeds when checkCooldown returns true; otherwise the
						// message shows getCooldown in place of %time%.
						if (Cooldowns.checkCooldown(p)) {
							// The inventory is cleared first so that the toggle item placed by
							// pvpItem inside teleport survives and the kit is added around it.
							p.getInventory().clear();
							// Membership must change before teleport, because isPvP decides both
							// the destination and which display name pvpItem gives the toggle
							// item.
							pvpPlayers.remove(p.getUniqueId());
							teleport(p);
							// The lobby kit is given only after teleport has put the toggle items
							// back.
							players.defaultInventory(p);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.PvPDisabled")));
							// Leaving always costs a fixed 10, while entering uses the item's own
							// Cooldown value.
							Cooldowns.setCooldown(p, 10);
							// Cancelling stops the held item's normal right-click use.
							e.setCancelled(true);
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.CooldownMessage")
									.replace("%time%", Cooldowns.getCooldown(p)+"")));
							e.setCancelled(true);
						}
					} else {

						if (Cooldowns.checkCooldown(p)) {
							p.getInventory().clear();
							// Added before teleport so the player goes to a region spawn and the
							// toggle item shows the PvPEnabled name.
							pvpPlayers.add(p.getUniqueId());
							// Records which key was used, because teleport looks up this key to
							// find the region.
							items.put(p.getUniqueId(), key);
							teleport(p);
							players.InventoryPvP(p);
							players.setArmor(p);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.PvPEnabled")));
							Cooldowns.setCooldown(p, plugin.getConfig().getInt("BelriVel.PvPRegions.Item." + key + ".Cooldown"));
							e.setCancelled(true);
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.CooldownMessage")
									.replace("%time%", Cooldowns.getCooldown(p)+"")));
							e.setCancelled(true);
						}
					}

				}
			}
		}
	}

	public boolean isPvP(Player player) {
		if (pvpPlayers.contains(player.getUniqueId())) {
			return true;
		}
		return false;
	}

	/**
	 * Static, so every instance shares one list. Entries are only added when absent, so a UUID
	 * appears at most once.
	 */
	public static ArrayList<UUID> pvpPlayers = new ArrayList<>();
	/**
	 * The key under PvPRegions.Item that each player last entered the PvP with; its Teleport names
	 * the player's region.
	 */
	public static HashMap<UUID, String> items = new HashMap<>();

	public void teleport(Player player) {
		if (isPvP(player)) {
			if (plugin.getConfig().getConfigurationSection("BelriVel").contains("PvPRegions")) {

				// Only the item the player entered with teleports, to a spawn of its own region.
				for (String key : plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions.Item").getKeys(false)) {
					// If the player has no entry in items, no key equals null, so the player
					// neither moves nor gets toggle items.
					if (!key.equals(items.get(player.getUniqueId())))
						continue;
					String region = plugin.getConfig().getString("BelriVel.PvPRegions.Item." + key + ".Teleport");
					List<String> spawns = new ArrayList<String>(
							plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions.Regions."+region+".Spawns").getKeys(false));
					Random randomspawns = new Random();
					// For example, with three spawn keys nextInt(3) picks index 0 to 2. An empty
					// Spawns section makes nextInt(0) throw IllegalArgumentException.
					String spawnskey = spawns.get(randomspawns.nextInt(spawns.size()));

					// Coordinates are read as strings and parsed, so a non-numeric value throws
					// NumberFormatException.
					double x = Double.valueOf(plugin.getConfig().getString("BelriVel.PvPRegions.Regions."+region+".Spawns."+spawnskey+".x"));
					double y = Double.valueOf(plugin.getConfig().getString("BelriVel.PvPRegions.Regions."+region+".Spawns."+spawnskey+".y"));
					double z = Double.valueOf(plugin.getConfig().getString("BelriVel.PvPRegions.Regions."+region+".Spawns."+spawnskey+".z"));
					float yaw = Float.valueOf(plugin.getConfig().getString("BelriVel.PvPRegions.Regions."+region+".Spawns."+spawnskey+".yaw"));
					float pitch = Float.valueOf(plugin.getConfig().getString("BelriVel.PvPRegions.Regions."+region+".Spawns."+spawnskey+".pitch"));
					// getWorld returns null when no loaded world has this name.
					World world = Bukkit.getServer().getWorld(plugin.getConfig().getString("BelriVel.PvPRegions.Regions."+region+".Spawns."+spawnskey+".world"));
					Location loc = new Location(world, x, y, z, yaw, pitch);

					// The toggle items are rebuilt while membership already holds its new value,
					// so they carry the PvPEnabled name.
					pvpItem(player);
					player.teleport(loc);
				}
			}
		} else {

			// Players outside PvP always go to the single global BelriVel.Spawn location.
			double x = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.x"));
			double y = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.y"));
			double z = Double.valueOf(plugin.getConfig().getString("BelriVel.Spawn.z"));
			float yaw = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.yaw"));
			float pitch = Float.valueOf(plugin.getConfig().getString("BelriVel.Spawn.pitch"));
			World world = Bukkit.getServer().getWorld(plugin.getConfig().getString("BelriVel.Spawn.world"));
			Location loc = new Location(world, x, y, z, yaw, pitch);

			pvpItem(player);
			player.teleport(loc);

		}
	}

	/**
	 * Builds every configured toggle item, not only the one the player used, and puts each into
	 * its configured Slot. Its display name follows the player's current membership.
	 */
	public void pvpItem(Player player) {
		if (plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions").contains("Item")) {
			for (String key : plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions.Item").getKeys(false)) {
				ItemStack item = new ItemStack(
						Material.valueOf(plugin.getConfig().getString("BelriVel.PvPRegions.Item." + key + ".ID")), 1);
				ItemMeta meta = item.getItemMeta();

				// LORE and Enchantments are each optional.
				if (plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions.Item." + key)
						.contains("LORE")) {
					List<String> lore = new ArrayList<>();
					for (String s : plugin.getConfig().getStringList("BelriVel.PvPRegions.Item." + key + ".LORE")) {
						// Each & becomes § for colour codes. The lore is set again after every
						// line, so it ends up holding all the lines.
						lore.add(s.replace("&", "§"));
						meta.setLore(lore);
					}
				}
				if (plugin.getConfig().getConfigurationSection("BelriVel.PvPRegions.Item." + key)
						.contains("Enchantments")) {
					// Enchantments are looked up by name. The final true lets the LEVEL go above
					// the enchantment's normal maximum.
					for (String e : plugin.getConfig()
							.getConfigurationSection("BelriVel.PvPRegions.Item." + key + ".Enchantments")
							.getKeys(false))
						meta.addEnchant(Enchantment.getByName(plugin.getConfig()
								.getString("BelriVel.PvPRegions.Item." + key + ".Enchantments." + e + ".ID")),
								plugin.getConfig().getInt(
										"BelriVel.PvPRegions.Item." + key + ".Enchantments." + e + ".LEVEL"),
								true);
				}

				if (isPvP(player)) {
					meta.setDisplayName(plugin.getConfig().getString("BelriVel.PvPRegions.Item." + key + ".PvPEnabled")
							.replace("&", "§"));
				} else {
					meta.setDisplayName(plugin.getConfig().getString("BelriVel.PvPRegions.Item." + key + ".PvPDisabled")
							.replace("&", "§"));
				}
				// Hides the attribute modifier lines in the item tooltip.
				meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
				item.setItemMeta(meta);
				// Slot is 1-based in the config, so Slot 1 goes to inventory index 0.
				player.getInventory().setItem(
						(plugin.getConfig().getInt("BelriVel.PvPRegions.Item." + key + ".Slot")) - 1, item);
			}
		}
	}

}
