package me.BelriVel.Inventory;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import me.BelriVel.Events.InventoryClickEvents;
import me.BelriVel.Inventory.api.InventoryAPI;
import me.BelriVel.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Builds a menu from one YAML file, opens it and animates its title. A fresh instance is made per
 * command, so task and index belong to a single opening.
 */
public class InventoryManager {

    private Main plugin;

    public InventoryManager(Main plugin) { // Store plugin binding.
        this.plugin = plugin;
    }

    private InventoryVersionHandler ivh = new InventoryVersionHandler(); // Initialize a new Object of this class
    private InventoryAPI iapi = new InventoryAPI(); // Initialize a new object of this class.
    private BukkitTask task; // Task for animated titles.
    private int index = 0; // Index of list
    /**
     * Static and shared by all instances; the title task and the close watcher both read it.
     */
    public static HashSet<UUID> isOpen = new HashSet<>(); // uuids of players with an open inventory.
    public void inventoryContents(Player player, String fileName) {
        File file = new File(plugin.folder(), fileName); // Get yaml file from folder
        FileConfiguration config = YamlConfiguration.loadConfiguration(file); // load yaml file configuration


        try {

            // A missing Size key gives 0 here, and null from getString below, which ends in the
            // catch block.
            iapi.setSize(config.getInt("Inventory.Size")); // set inventory size
            iapi.makeInventory(); // make inventory

            if (config.getString("Inventory.Size").isEmpty()) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NullInventorySize")));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", fileName)));
                player.sendMessage(plugin.getMessages().getString("BelriVel.Messages.ErrorToOpenInventory"));
            }

            // Only direct children are read; each child key is one item. Without an Items section
            // this throws and the catch block reports it.
            for (String key : config.getConfigurationSection("Inventory.Items").getKeys(false)) {

                iapi.setContents(config.getString("Inventory.Items." + key + ".ID")); // set contents from config
                iapi.makeMeta(); // make meta
                // Y is passed before X.
                iapi.setPosition(config.getInt("Inventory.Items." + key + ".Y"), config.getInt("Inventory.Items." + key + ".X")); // set position for custom items/structure.

                // check if path key has a lore.

                if (config.getConfigurationSection("Inventory.Items." + key).contains("Lore")) {
                    iapi.setLore(config.getStringList("Inventory.Items." + key + ".Lore"));
                }

                // check if path key has display name
                if (config.getConfigurationSection("Inventory.Items." + key).contains("DisplayName")) {
                    iapi.setName(ChatColor.translateAlternateColorCodes('&', config.getString("Inventory.Items." + key + ".DisplayName")));
                }

                iapi.setMeta(); // set the items meta.
                iapi.getInventory().setItem(iapi.getPosition(), iapi.getContents()); // add the items to the inventory.

            }

            // Added before the title task starts, because that task only updates while the UUID is
            // in this set.
            isOpen.add(player.getUniqueId());
            iapi.openInventory(iapi.getInventory(), player);
            animateTitle(player, fileName);

        } catch (Exception ex) {
            ex.printStackTrace();
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessages().getString("BelriVel.Messages.ErrorToOpenInventory"))); // send player a error messsage
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", fileName))); // send console a message
            if(!player.hasPermission("belrivel.errors.inform.op")) {
                    return;
            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", fileName)));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&',plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", fileName)));
            }

        }
        }

    public void animateTitle(Player player, String fileName) {

        File file = new File(plugin.folder(), fileName); // Get yaml file from folder path
        FileConfiguration config = YamlConfiguration.loadConfiguration(file); // load yaml file configuration

        List<String> namelist = config.getStringList("Inventory.Title");
        // True whenever a Title key exists, whether it is a list or a single string.
        if (config.getConfigurationSection("Inventory").getKeys(false).contains("Title")) {
            // A single string is the one title shown.
            if (namelist.isEmpty()) {
                namelist = Collections.singletonList(config.getString("Inventory.Title"));
            }
            setTask(player, namelist);
        } else {
            if(config.getString("Inventory.Title", "").isEmpty()) {
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NullInventoryTitle")));
                Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.getFileForError").replace("%file_name%", fileName)));
                player.sendMessage(plugin.getMessages().getString("BelriVel.Messages.ErrorToOpenInventory"));
            }

        }
        // The close watcher is started only for players not in hasClick.
        if (!InventoryClickEvents.hasClick.contains(player.getUniqueId())) {
            checkAndClose(player);
        } else {
            return;
        }
    }

    public static HashMap<UUID, BukkitTask> tasks = new HashMap<>();
    public void setTask(Player player, List<String> namelist) {
        // The task keeps running after the UUID leaves isOpen; it only stops when cancelled
        // through tasks.
        task = new BukkitRunnable() {

            @Override
            public void run() { // run a sync mathod
                    if (isOpen.contains(player.getUniqueId())) { // check if the player's uuid is inside the hashset
                        // With three titles the sequence is 0, 1, 2, 0, … one step per run.
                        iapi.setTitle(namelist.get(index)); // set inventory title to the current list entry.

                        ivh.versionHandler(player, iapi.getTitle()); // run version handler class with the tools for the correct version

                        // Advance to the next title, wrapping back to the first after the last one.
                        if (index < namelist.size() - 1) {
                            index++;
                        } else {
                            index = 0;
                        }
                    } // isOpen exists

            } // bukkitRunnable
        }.runTaskTimer(plugin, 0L, 20L); // runs every 20 ticks.


        // Kept so the task can be cancelled elsewhere; a second opening replaces the stored task
        // for the player.
        tasks.put(player.getUniqueId(), task); // add the players uuid and the bukkittask to the hashmap.
    }

    /**
     * Polls every 5 ticks; once the UUID leaves isOpen it closes the inventory once and cancels,
     * because limit goes from 0 to 5 on that first close.
     */
    public void checkAndClose(Player player) {

            new BukkitRunnable() {
                int limit;
                @Override
                public void run() {
                    if (!isOpen.contains(player.getUniqueId())) {
                        ivh.closeInventory(player);
                        limit= limit + 5;
                        if (limit ==5) {
                            this.cancel();
                        }
                    }
                }

            }.runTaskTimer(this.plugin, 0L, 5L);
        }
}
