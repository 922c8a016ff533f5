// Stand-in for the Bukkit configuration API, written for the stand-in server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/**
 * Unlike Bukkit, a failed load is reported on standard error rather than through the server
 * logger, and the result is then an empty configuration.
 */
public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		if (file == null || !file.isFile()) {
			return new YamlConfiguration();
		}
		try {
			return loadConfiguration(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
		} catch (IOException e) {
			System.err.println("Cannot read " + file + ": " + e.getMessage());
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		if (reader == null) {
			return config;
		}
		try {
			Object data = new Yaml(new LoaderOptions()).load(reader);
			if (data instanceof Map) {
				for (Map.Entry<?, ?> entry : ((Map<?, ?>) data).entrySet()) {
					config.set(String.valueOf(entry.getKey()), entry.getValue());
				}
			} else if (data != null) {
				System.err.println("Cannot load configuration: top level is not a map");
			}
		} catch (YAMLException e) {
			System.err.println("Cannot load configuration: " + e.getMessage());
			return new YamlConfiguration();
		} finally {
			try {
				reader.close();
			} catch (IOException e) {
				// ignored
			}
		}
		return config;
	}
}
