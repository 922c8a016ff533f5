/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

/** What every version's EntityPlayer shares: the open window, resending it and closing it. */
public class NmsPlayer {
	public final StandInPlayer bukkit;
	public NmsContainer activeContainer;

	public NmsPlayer(StandInPlayer bukkit) {
		this.bukkit = bukkit;
		activeContainer = bukkit.ownContainer();
	}

	public void updateInventory(NmsContainer container) {
	}

	public void closeInventory() {
		bukkit.closeInventory();
		bukkit.show("window closed by the server (" + NmsText.version(this) + ")");
	}
}
