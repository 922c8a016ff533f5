// Stand-in for the Bukkit configuration API, written for the stand-in server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit's abstract FileConfiguration, this class is concrete and its save always writes
 * YAML.
 */
public class FileConfiguration extends ConfigurationSection {
	private final Options options = new Options();

	public void setDefaults(FileConfiguration defaults) {
		setRootDefaults(defaults);
	}

	public Options options() {
		return options;
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String yaml = new Yaml(dumperOptions).dump(toPlainMap(options.copyDefaults()));
		Files.write(file.toPath(), yaml.getBytes(StandardCharsets.UTF_8));
	}

	public static class Options {
		private boolean copyDefaults;

		public boolean copyDefaults() {
			return copyDefaults;
		}

		public Options copyDefaults(boolean value) {
			copyDefaults = value;
			return this;
		}
	}
}
