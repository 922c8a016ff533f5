/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

/** A packet of the server's own (net.minecraft.server) code: it acts on the screen of the player it reaches. */
public interface NmsPacket {
	void show(StandInPlayer player);
}
