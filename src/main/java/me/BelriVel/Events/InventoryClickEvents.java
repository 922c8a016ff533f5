/*
 * Runs clicks in a chest menu the plugin has opened for a player, driven by that player's YAML
 * menu file. onClick filters out other inventories and empty slots, loads the file and finds the
 * item key for the clicked slot. noPermission then refuses the click with a sound and message if
 * that item's permission is missing, and otherwise hands over to actions, which runs the item's
 * commands, messages and sounds. hasClick, and InventoryManager's isOpen and tasks, are shared
 * with InventoryCloseEvents, so switching menus by command keeps the menu state.
 */
package me.BelriVel.Events;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.BelriVel.Inventory.InventoryCommand;
import me.BelriVel.Inventory.InventoryManager;
import me.BelriVel.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class InventoryClickEvents implements Listener {
	private final Main plugin;
	public InventoryClickEvents(Main plugin) {
		this.plugin = plugin;
	}
	/**
	 * Players whose menu is being closed by a "menu" command from actions. InventoryCloseEvents
	 * removes the mark on that close and skips its cleanup, so the player stays in isOpen for the
	 * menu the command opens.
	 */
	public static HashSet<UUID> hasClick = new HashSet<>();
	@EventHandler
	public void onClick(InventoryClickEvent e) {
		Player player = (Player) e.getWhoClicked();
		// server package suffix, e.g. v1_15_R1
		String version = Bukkit.getServer().getClass().getPackage().getName();
		version = version.substring(version.lastIndexOf(".") + 1);
		String title;
		// Those two server versions take the title from the view; any other version uses the
		// inventory's own getName.
		if(version.contains("v1_14_R1") || version.contains("v1_15_R1")) {
			title = e.getView().getTitle();
		}else {
			title = e.getInventory().getName();
		}
				
				
		// Only the plugin's own menu, which the player has open, runs the clicks.
		if(e.getInventory().getType() != InventoryType.CHEST || title == null || !InventoryManager.isOpen.contains(player.getUniqueId()))
			return;
				// Clicks on empty or air slots are cancelled before any file is read.
				if (e.getCurrentItem() == null || e.getSlotType() == null || e.getCurrentItem().getType() == Material.AIR) {
					e.setCancelled(true);
				return;
				}
				// The menu file is re-read from disk on every click, so edits apply without a
				// reload.
				File file = new File(this.plugin.folder(),
						InventoryCommand.getFileName(player));
			FileConfiguration config = YamlConfiguration.loadConfiguration(file);

				try {
					// Without a top-level Inventory section the click returns uncancelled. A
					// missing Inventory.Items section makes getConfigurationSection return null
					// and lands in the catch below.
					if (!config.contains("Inventory"))
						return;
					// The clicked slot's own item goes to noPermission, so its permission gates the
					// click; with no item there, the first key does. actions then scans every item.
					String clicked = null;
					for (String key : config.getConfigurationSection("Inventory.Items").getKeys(false)) {
						// Slot = (Y-1)*9 + (X-1); for X=3, Y=2 that is 18-1-9+3 = 11, the third
						// cell of the second row. If several keys match, the last one wins.
						if (clicked == null || e.getSlot() == (config.getInt("Inventory.Items."+key+".Y") * 9) - 1 - 9 + config.getInt("Inventory.Items."+key+".X"))
							clicked = key;
					}
					noPermission(player, clicked, config, e, file);
				} catch (Exception ex) {
					ex.printStackTrace();
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.ErrorToOpenInventory")));
					Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", file.getName())));
					if(player.hasPermission("belrivel.errors.inform.op")) {
						player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", file.getName())));
							Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',    this.plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", file.getName())));
					}
				}

	}
	/**
	 * Always cancels the click, but only an item with ItemMeta runs anything: every item key whose
	 * X and Y map to the clicked slot. Its SLOT-TYPE is split on commas, and each part is matched
	 * by substring as Command, then Message, then Sound, so "Command,Sound" runs the commands and
	 * then the sounds. A missing SLOT-TYPE throws and ends in onClick's catch.
	 */
	public void actions(InventoryClickEvent e, FileConfiguration config, File file) {
		Player player = (Player) e.getWhoClicked();
		if (e.getCurrentItem().hasItemMeta()) {
			e.setCancelled(true);
			for(String itemkey : config.getConfigurationSection("Inventory.Items").getKeys(false)) {
				int X = config.getInt("Inventory.Items."+itemkey+".X");
				int Y = config.getInt("Inventory.Items."+itemkey+".Y");
				// X is the 1-based column, Y the 1-based row of the chest grid
				if((e.getSlot() == (Y * 9) - 1 - 9 + X)) {
				String slottype = config.getString("Inventory.Items."+itemkey+".SLOT-TYPE");
				String[] actions =  slottype.split(",");
				for(int i=0;i < actions.length;i++) {
					String action = actions[i];
					if (action.contains("Command")) {
						List<String> commandlist = config
								.getStringList("Inventory.Items."+itemkey+".Commands");
						for (int j = 0; j < commandlist.size(); j++) {
							// A command starting with "menu" switches menus. The player is marked
							// in hasClick, and the current menu's task is cancelled and the
							// inventory closed before the command runs, so the close handler keeps
							// isOpen set.
							if(commandlist.get(j).startsWith("menu")) {
								hasClick.add(player.getUniqueId());
								InventoryManager.tasks.get(player.getUniqueId()).cancel();
								player.closeInventory();
								player.performCommand(commandlist.get(j));
							}else
							player.performCommand(commandlist.get(j));
						}
					} else if (action.contains("Message")) {
						List<String> messagelist = config
								.getStringList("Inventory.Items."+itemkey+".Messages");
						for (int j = 0; j < messagelist.size(); j++) {
							player.sendMessage(ChatColor.translateAlternateColorCodes('&', messagelist.get(j)));
						}
					} else if (action.contains("Sound")) {
						List<String> sounds = config.getStringList("Inventory.Items."+itemkey+".SoundsToPlay");
						for (int j = 0; j < sounds.size(); j++) {
							try {
								// Volume 1; the pitch argument is the player's current look pitch.
								player.playSound(player.getEyeLocation(),
										Sound.valueOf(sounds.get(j)),
										1, player.getEyeLocation().getPitch());
							} catch (Exception ex) {
								// A bad name skips only that sound. The rest still play, after the
								// error messages and an IncorrectSound line naming it.
								player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.ErrorToOpenInventory")));				Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", file.getName())));
								if(player.hasPermission("belrivel.errors.inform.op")) {
									player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", file.getName())));
										Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',    this.plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", file.getName())));
								}
								Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getMessages().getString("BelriVel.Messages.IncorrectSound")).replace("%sound%", sounds.get(j)));
									}
								}
							}
						}
					}
				}
			  }else 
				  e.setCancelled(true);
	}
	/**
	 * Gets the key chosen in onClick. The click is refused only if that item has a permission the
	 * player lacks and the click is on that item's own slot: a random sound from
	 * Inventory.ListSounds plays and NoPermissionMessage is sent with %permission% filled in and &
	 * turned into section signs. Every other case goes to actions, and the click ends cancelled.
	 */
	public void noPermission(Player player, String key, FileConfiguration config,InventoryClickEvent e,File file) {
			int X = config.getInt("Inventory.Items."+key+".X");
			int Y = config.getInt("Inventory.Items."+key+".Y");
			if(config.contains("Inventory")) {
				if(config.contains("Inventory.Items."+key+".permission")) {
			if ((config.contains("Inventory.Items."+key+".permission")
					&& !player.hasPermission(config.getString("Inventory.Items."+key+".permission")))) {
				if((e.getSlot() == (Y * 9) - 1 - 9 + X)) {
					List<String> listsounds = config.getStringList("Inventory.ListSounds");
					Random random = new Random();
					player.playSound(player.getEyeLocation(),
							Sound.valueOf(listsounds.get(random.nextInt(listsounds.size()))),
							1,
							player.getEyeLocation().getPitch());
					player.sendMessage(
							config.getString("Inventory.Items."+key+".NoPermissionMessage").replace("%permission%", config.getString("Inventory.Items."+key+".permission")).replace("&", "§"));
					e.setCancelled(true);
				return;
				}else {
				actions(e,config,file);
					e.setCancelled(true);
				}
				 } else {
					actions(e,config,file);
						e.setCancelled(true);
				 }
				} else {
					actions(e,config,file);
					e.setCancelled(true);
				}
			}
		}
	}
