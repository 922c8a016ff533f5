package me.BelriVel;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/** Starts the stand-in server in a new folder and loads the plugin from target/classes, as a server loads its jar. */
public abstract class PluginServer {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected StandInServer server;
	private File home;

	/** A second start in the same test restarts the server in the same folder. */
	protected void start(String version) throws Exception {
		if (home == null) {
			home = folder.newFolder();
		}
		server = StandInServer.start(version, home);
		server.load(new File("target/classes"));
	}

	/** Types console lines; gives what was printed meanwhile. */
	protected String run(String... lines) {
		int from = server.shown.size();
		for (String line : lines) {
			server.run(line);
		}
		return String.join("\n", server.shown.subList(from, server.shown.size()));
	}

	protected File file(String name) {
		return new File(server.folder, "plugins/LobbyBrain/" + name);
	}

	protected YamlConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	/** Changes a value in config.yml on disk. */
	protected void config(String key, Object value) throws Exception {
		YamlConfiguration config = yml("config.yml");
		config.set(key, value);
		config.save(file("config.yml"));
	}

	/** The README flow: lobby spawn, arena "arena" from two corners, and its spawn s1 at 3 65 3. */
	protected String arena() {
		return run("join Admin op", "as Admin /belrivel setspawn", "give Admin DIAMOND_AXE",
				"click Admin LEFT_CLICK_BLOCK 10 60 10", "click Admin RIGHT_CLICK_BLOCK -10 80 -10",
				"as Admin /pvp createpvp arena", "move Admin 3 65 3", "as Admin /pvp setspawn arena s1");
	}
}
