/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

/** PacketPlayOutOpenWindow: with the id of the window the player has open, it retitles that window. */
public class OpenWindowPacket implements NmsPacket {
	private final int windowId;
	private final String title;

	public OpenWindowPacket(int windowId, Object title) {
		this.windowId = windowId;
		this.title = title.toString();
	}

	@Override
	public void show(StandInPlayer player) {
		if (player.view != null && player.getHandle().activeContainer.windowId == windowId) {
			player.view.title = title;
			player.show("menu retitled: " + title + " (" + NmsText.version(this) + ")");
		} else {
			player.show("window " + windowId + " is not open: " + title + " ignored");
		}
	}
}
