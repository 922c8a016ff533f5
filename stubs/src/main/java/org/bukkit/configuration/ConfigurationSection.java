// Stand-in for the Bukkit configuration API, written for the stand-in server.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.configuration.file.FileConfiguration;

public class ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<String, Object>();
	private final String path;
	private final FileConfiguration root;
	private FileConfiguration defaults;

	protected ConfigurationSection() {
		this.path = "";
		this.root = this instanceof FileConfiguration ? (FileConfiguration) this : null;
	}

	private ConfigurationSection(FileConfiguration root, String path) {
		this.root = root;
		this.path = path;
	}

	protected final void setRootDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	private Object get(String path) {
		Object value = getOwn(path);
		if (value == null) {
			value = getDefault(path);
		}
		return value;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public String getString(String path) {
		Object value = get(path);
		if (value instanceof ConfigurationSection) {
			value = getDefault(path);
		}
		// A list or a section gives null here, whereas Bukkit's getString returns the value's
		// toString.
		return text(value);
	}

	public String getString(String path, String def) {
		String value = getString(path);
		return value == null ? def : value;
	}

	/** As in Bukkit, only a number counts; text such as "9" gives the default. */
	public int getInt(String path) {
		Object value = get(path);
		if (!(value instanceof Number)) {
			value = getDefault(path);
		}
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public List<String> getStringList(String path) {
		List<String> result = new ArrayList<String>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				if (element != null) {
					// Here every non-null element is added, maps and lists included, whereas
					// Bukkit's getStringList keeps only strings and primitive wrappers.
					result.add(String.valueOf(element));
				}
			}
		}
		return result;
	}

	public List<Integer> getIntegerList(String path) {
		List<Integer> result = new ArrayList<Integer>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				Integer number = number(element);
				if (number != null) {
					result.add(number);
				}
			}
		}
		return result;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = getOwn(path);
		if (value instanceof ConfigurationSection) {
			return (ConfigurationSection) value;
		}
		if (getDefault(path) instanceof ConfigurationSection) {
			return createSection(path);
		}
		return null;
	}

	/**
	 * With deep set to true this still gives only the direct keys, unlike Bukkit, which then also
	 * lists every nested path.
	 */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<String>();
		// The plugin only asks for the direct keys (deep is false).
		keys.addAll(map.keySet());
		ConfigurationSection defaults = rootDefaults();
		if (defaults != null && root.options().copyDefaults()) {
			Object section = defaults.get(path);
			if (section instanceof ConfigurationSection) {
				keys.addAll(((ConfigurationSection) section).getKeys(deep));
			}
		}
		return keys;
	}

	public void set(String path, Object value) {
		// Unlike Bukkit's set, which stores a Map or section as it is given, this copies either
		// one into a new child section and replaces whatever was at that path.
		if (value instanceof ConfigurationSection) {
			value = ((ConfigurationSection) value).toPlainMap(false);
		}
		if (value instanceof Map) {
			ConfigurationSection section = createSection(path);
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				section.set(String.valueOf(entry.getKey()), entry.getValue());
			}
			return;
		}
		int dot = path.lastIndexOf('.');
		ConfigurationSection parent = dot < 0 ? this : parents(path.substring(0, dot));
		String key = path.substring(dot + 1);
		if (value == null) {
			parent.map.remove(key);
		} else {
			parent.map.put(key, value);
		}
	}

	public ConfigurationSection createSection(String path) {
		int dot = path.lastIndexOf('.');
		ConfigurationSection parent = dot < 0 ? this : parents(path.substring(0, dot));
		String key = path.substring(dot + 1);
		ConfigurationSection section = new ConfigurationSection(root, parent.childPath(key));
		parent.map.put(key, section);
		return section;
	}

	protected final Map<String, Object> toPlainMap(boolean withDefaults) {
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			Object value = entry.getValue();
			if (value instanceof ConfigurationSection) {
				value = ((ConfigurationSection) value).toPlainMap(false);
			}
			result.put(entry.getKey(), value);
		}
		ConfigurationSection defaults = rootDefaults();
		if (withDefaults && defaults != null) {
			Object section = defaults.get(path);
			if (section instanceof ConfigurationSection) {
				merge(result, ((ConfigurationSection) section).toPlainMap(false));
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static void merge(Map<String, Object> own, Map<String, Object> defaults) {
		for (Map.Entry<String, Object> entry : defaults.entrySet()) {
			Object mine = own.get(entry.getKey());
			if (mine == null) {
				own.put(entry.getKey(), entry.getValue());
			} else if (mine instanceof Map && entry.getValue() instanceof Map) {
				merge((Map<String, Object>) mine, (Map<String, Object>) entry.getValue());
			}
		}
	}

	private ConfigurationSection parents(String path) {
		ConfigurationSection section = this;
		for (String key : path.split("\\.", -1)) {
			Object child = section.map.get(key);
			if (!(child instanceof ConfigurationSection)) {
				child = new ConfigurationSection(root, section.childPath(key));
				section.map.put(key, child);
			}
			section = (ConfigurationSection) child;
		}
		return section;
	}

	private Object getOwn(String path) {
		if (path.isEmpty()) {
			return this;
		}
		ConfigurationSection section = this;
		String[] keys = path.split("\\.", -1);
		for (int i = 0; i < keys.length - 1; i++) {
			Object child = section.map.get(keys[i]);
			if (!(child instanceof ConfigurationSection)) {
				return null;
			}
			section = (ConfigurationSection) child;
		}
		return section.map.get(keys[keys.length - 1]);
	}

	private Object getDefault(String path) {
		ConfigurationSection defaults = rootDefaults();
		return defaults == null ? null : defaults.get(childPath(path));
	}

	private ConfigurationSection rootDefaults() {
		return root == null ? null : ((ConfigurationSection) root).defaults;
	}

	private String childPath(String key) {
		return this.path.isEmpty() ? key : this.path + "." + key;
	}

	private static String text(Object value) {
		if (value == null || value instanceof ConfigurationSection || value instanceof List) {
			return null;
		}
		return String.valueOf(value);
	}

	private static Integer number(Object value) {
		if (value instanceof Number) {
			return ((Number) value).intValue();
		}
		if (value instanceof String) {
			String s = ((String) value).trim();
			try {
				return Integer.valueOf(s);
			} catch (NumberFormatException e) {
				try {
					// A decimal string such as "9.5" becomes 9 here, but Bukkit's getIntegerList
					// skips such an element.
					return (int) Double.parseDouble(s);
				} catch (NumberFormatException e2) {
					return null;
				}
			}
		}
		return null;
	}
}
