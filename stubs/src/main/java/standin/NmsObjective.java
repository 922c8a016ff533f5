/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

/** What every version's ScoreboardObjective shares: its name and the title shown above its lines. */
public class NmsObjective {
	public final String name;
	public String displayName;

	public NmsObjective(String name) {
		this.name = name;
	}
}
