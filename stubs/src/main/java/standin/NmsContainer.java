/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

import org.bukkit.inventory.InventoryView;

/** The window a player has open, as the server's own code sees it. */
public class NmsContainer {
	public final int windowId;
	private final InventoryView view;

	public NmsContainer(int windowId, InventoryView view) {
		this.windowId = windowId;
		this.view = view;
	}

	public InventoryView getBukkitView() {
		return view;
	}
}
