// Stand-in for the Bukkit configuration API, written for the stand-in server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection {
	private final Options options = new Options();

	public void setDefaults(FileConfiguration defaults) {
		setRootDefaults(defaults);
	}

	public Options options() {
		return options;
	}

	public void save(File file) throws IOException {
		File parent = file.getAbsoluteFile().getParentFile();
		if (parent != null && !parent.isDirectory() && !parent.mkdirs() && !parent.isDirectory()) {
			throw new IOException("Cannot create folder " + parent);
		}
		Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
	}

	public String saveToString() {
		Map<String, Object> data = toPlainMap(options.copyDefaults());
		if (data.isEmpty()) {
			return "";
		}
		DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		dumperOptions.setIndent(2);
		return new Yaml(dumperOptions).dump(data);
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
