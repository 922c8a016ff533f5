/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The server's scoreboards. Netherboard reaches the server's own scoreboard objects through getHandle() and sends
 * the lines as packets; the handles are that version's net.minecraft.server classes.
 */
public class Board implements Scoreboard {
	public static final ScoreboardManager MANAGER = new ScoreboardManager() {
		private final Board main = new Board();

		public Scoreboard getMainScoreboard() {
			return main;
		}

		public Scoreboard getNewScoreboard() {
			return new Board();
		}
	};

	private final Map<String, Obj> objectives = new HashMap<>();
	private Object handle;

	private static Class<?> nms(String name) throws ClassNotFoundException {
		return Class.forName("net.minecraft.server." + StandInServer.get().token + "." + name);
	}

	private Object getHandle() throws ReflectiveOperationException {
		if (handle == null) {
			handle = nms("Scoreboard").getConstructor().newInstance();
		}
		return handle;
	}

	public Objective getObjective(String name) {
		return objectives.get(name);
	}

	public Objective registerNewObjective(String name, String criteria) {
		Obj objective = new Obj(name);
		// Unlike Bukkit, which throws when the name is taken, a second objective of the same name
		// replaces the first here, and criteria is ignored.
		objectives.put(name, objective);
		return objective;
	}

	/**
	 * Empty, whereas Bukkit removes the entry's scores from every objective.
	 */
	public void resetScores(String entry) {
	}

	private class Obj implements Objective {
		private final String name;
		private String displayName;
		private NmsObjective handle;

		Obj(String name) {
			this.name = name;
			displayName = name;
		}

		private NmsObjective getHandle() throws ReflectiveOperationException {
			if (handle == null) {
				Object board = Board.this.getHandle();
				handle = (NmsObjective) nms("ScoreboardObjective").getConstructor(board.getClass(), String.class)
						.newInstance(board, name);
			}
			handle.displayName = displayName;
			return handle;
		}

		public String getName() {
			return name;
		}

		public void setDisplayName(String displayName) {
			this.displayName = displayName;
		}

		public void unregister() {
			objectives.remove(name);
		}
	}
}
