/* Stand-in for the Bukkit API, for the stand-in server: only what the plugin and Netherboard call. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

import standin.PluginLoader;

/** A plugin created by the stand-in server's PluginLoader, which holds its description and data folder. */
public abstract class JavaPlugin implements Plugin {
	private final PluginLoader loader = (PluginLoader) getClass().getClassLoader();
	private FileConfiguration config;

	public void onEnable() {
	}

	public String getName() {
		return getDescription().getName();
	}

	public PluginDescriptionFile getDescription() {
		return loader.description;
	}

	public File getDataFolder() {
		return loader.dataFolder;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public PluginCommand getCommand(String name) {
		return loader.commands.get(name);
	}

	/** Reads from the plugin's jar; null when the jar has no such file. */
	public InputStream getResource(String filename) {
		try {
			URL url = loader.findResource(filename);
			return url == null ? null : url.openStream();
		} catch (IOException e) {
			return null;
		}
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** config.yml from the data folder, with the jar's config.yml as defaults. */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
		InputStream defaults = getResource("config.yml");
		if (defaults != null) {
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(defaults, StandardCharsets.UTF_8)));
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(getDataFolder(), "config.yml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
