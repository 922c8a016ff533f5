/*
 * Stores the plugin instance passed to onPlugin in a public field.
 */
package me.BelriVel.Inventory;

import me.BelriVel.Main;

public class SetupPlugin {

    public Main plugin;
    public void onPlugin(Main plugin) {
        this.plugin = plugin;
    }

}
