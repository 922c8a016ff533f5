/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

/** Text of the server's own code (ChatMessage). */
public class NmsText {
	private final String text;

	public NmsText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		return text;
	}

	/** The version token of the package a server class lives in, e.g. v1_12_R1. */
	static String version(Object nms) {
		String name = nms.getClass().getPackage().getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
}
