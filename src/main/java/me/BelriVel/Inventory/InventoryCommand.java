package me.BelriVel.Inventory;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import me.BelriVel.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs the menu command: resolves the argument to a YAML file inside the plugin folder and opens
 * the menu built from it.
 */
public class InventoryCommand implements CommandExecutor {

    public String arg; // Argument of command.


    private Main plugin;
    public InventoryCommand(Main plugin) {
        this.plugin = plugin;

    }
    public static HashMap<UUID, String> fileName = new HashMap<>();


    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args) {
        InventoryManager inventoryManager = new InventoryManager(plugin); // Initialize a new Object of inventoryManager class.

        if (!(sender instanceof Player)) { // Check if sender is not a player
            Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.NoPlayerSender")));

        } else { // otherwise
            Player player = (Player) sender; // sender is player.
            if (args.length == 0) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.UsageMenu")));

            } else {
                // ".yml" is appended, so players type the bare name, e.g. "hub" opens hub.yml.
                arg = args[0] + ".yml"; // set argument to name of yaml file
                File file = new File(plugin.folder(), arg); // Get yaml file from yaml folder path


                // The folder check comes first so names such as "../x" that resolve outside the
                // folder are refused before any file is read.
                if (!isInsideFolder(file) || !file.exists()) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getMessages().getString("BelriVel.Messages.YamlFileDoesNotExist")));
                } else {
                    player.updateInventory();
                    inventoryManager.inventoryContents(player, arg);
                    // One entry per player; opening another menu replaces the earlier file name.
                    fileName.put(player.getUniqueId(), arg);
                    }
                }
            }

        // Every path sends its own message, so Bukkit sends no usage text.
        return true;
    }

    /**
     * Returns null for a player who has not opened a menu.
     */
    public static String getFileName(Player player) {
        return fileName.get(player.getUniqueId());
    }

    /**
     * Canonical paths resolve ".." and links before the prefix test, and Path.startsWith compares
     * whole name elements, so "menus2" does not match "menus". A failed lookup counts as outside.
     */
    private boolean isInsideFolder(File file) {
        try {
            return file.getCanonicalFile().toPath().startsWith(new File(plugin.folder(), "").getCanonicalFile().toPath());
        } catch (IOException e) {
            return false;
        }
    }
}
