/* Stand-in server: the Minecraft server (Spigot/CraftBukkit) that loads the plugin, played from a console. */
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Loads a plugin jar (or classes folder) as a server does: plugin.yml first, then the main class. The jar's own
 * classes are loaded here before asking the server's class loader, so each server gets fresh plugin classes.
 */
public class PluginLoader extends URLClassLoader {
	public final PluginDescriptionFile description;
	public final File dataFolder;
	public final Map<String, PluginCommand> commands = new HashMap<>();

	public PluginLoader(File jar, File serverFolder) throws IOException {
		super(new URL[] { jar.toURI().toURL() }, PluginLoader.class.getClassLoader());
		URL yml = findResource("plugin.yml");
		if (yml == null) {
			throw new IOException(jar + " has no plugin.yml");
		}
		try (InputStream in = yml.openStream()) {
			description = new PluginDescriptionFile(in);
		}
		dataFolder = new File(serverFolder, "plugins" + File.separator + description.getName());
		dataFolder.mkdirs();
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			Object usage = command.getValue() == null ? null : command.getValue().get("usage");
			commands.put(command.getKey(), new PluginCommand(usage == null ? "" : usage.toString()));
		}
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null && findResource(name.replace('.', '/') + ".class") != null) {
				loaded = findClass(name);
			}
			return loaded != null ? loaded : super.loadClass(name, resolve);
		}
	}
}
