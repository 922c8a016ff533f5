/*
 * Picks the InventoryVersion implementation that matches the running server and forwards one
 * action to it: versionHandler sends the player an inventory with the given title, and
 * closeInventory closes the player's inventory. Both methods work out the version tag the same
 * way, store the chosen implementation in the shared ui field and then call it.
 */
package me.BelriVel.Inventory;

import me.BelriVel.Inventory.nms.InventoryVersion;
import me.BelriVel.Inventory.nms.Versions.v_1_10_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_11_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_12_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_13_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_13_R2;
import me.BelriVel.Inventory.nms.Versions.v_1_14_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_15_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_8_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_8_R2;
import me.BelriVel.Inventory.nms.Versions.v_1_8_R3;
import me.BelriVel.Inventory.nms.Versions.v_1_9_R1;
import me.BelriVel.Inventory.nms.Versions.v_1_9_R2;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class InventoryVersionHandler {

    /**
     * Shared by both methods and reassigned on each call when the server tag matches one of the
     * twelve checks below.
     */
    private InventoryVersion ui; // get the interface that the classes implement or use respecting a version.
    public void versionHandler(Player player, String title) {

        String version = Bukkit.getServer().getClass().getPackage().getName(); // the server's package name tells the NMS version
        // Keeps only the text after the last dot, so a package name ending in .v1_12_R1 gives
        // v1_12_R1.
        version = version.substring(version.lastIndexOf(".") + 1);
        // Each check is a separate if rather than an else-if, so all twelve are tested, but for
        // one tag such as v1_13_R2 only the check with that exact tag sets ui.
        if (version.contains("v1_8_R1")) {
            ui = new v_1_8_R1();
        }
        if (version.contains("v1_8_R2")) {
            ui = new v_1_8_R2();
        }
        if (version.contains("v1_8_R3")) {
            ui = new v_1_8_R3();
        }
        if (version.contains("v1_9_R1")) {
            ui = new v_1_9_R1();
        }
        if (version.contains("v1_9_R2")) {
            ui = new v_1_9_R2();
        }
        if (version.contains("v1_10_R1")) {
            ui = new v_1_10_R1();
        }
        if (version.contains("v1_11_R1")) {
            ui = new v_1_11_R1();
        }
        if (version.contains("v1_12_R1")) {
            ui = new v_1_12_R1();
        }
        if (version.contains("v1_13_R1")) {
            ui = new v_1_13_R1();
        }
        if (version.contains("v1_13_R2")) {
            ui = new v_1_13_R2();
        }
        if (version.contains("v1_14_R1")) {
            ui = new v_1_14_R1();
        }
        if (version.contains("v1_15_R1")) {
            ui = new v_1_15_R1();
        }
        // Calls the implementation chosen above and passes the title through unchanged.
        ui.sendInventory(player, title); // @param player and title is passed to send the inventory
    }


    /**
     * Uses the same version detection as versionHandler and creates a new implementation object
     * each time before closing.
     */
    public void closeInventory(Player player) {
        String version = Bukkit.getServer().getClass().getPackage().getName(); // the server's package name tells the NMS version
        version = version.substring(version.lastIndexOf(".") + 1);
        if (version.contains("v1_8_R1")) {
            ui = new v_1_8_R1();
        }
        if (version.contains("v1_8_R2")) {
            ui = new v_1_8_R2();
        }
        if (version.contains("v1_8_R3")) {
            ui = new v_1_8_R3();
        }
        if (version.contains("v1_9_R1")) {
            ui = new v_1_9_R1();
        }
        if (version.contains("v1_9_R2")) {
            ui = new v_1_9_R2();
        }
        if (version.contains("v1_10_R1")) {
            ui = new v_1_10_R1();
        }
        if (version.contains("v1_11_R1")) {
            ui = new v_1_11_R1();
        }
        if (version.contains("v1_12_R1")) {
            ui = new v_1_12_R1();
        }
        if (version.contains("v1_13_R1")) {
            ui = new v_1_13_R1();
        }
        if (version.contains("v1_13_R2")) {
            ui = new v_1_13_R2();
        }
        if (version.contains("v1_14_R1")) {
            ui = new v_1_14_R1();
        }
        if (version.contains("v1_15_R1")) {
            ui = new v_1_15_R1();
        }
        ui.closeInventory(player); //@param player is passed to close the inventory.

    }
}
