// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

public class FileConfiguration {
	private Map<String, Object> values = new HashMap<>();
	private Map<String, Object> defaults = new HashMap<>();

	public FileConfiguration(Map<?, ?> values, Map<?, ?> defaults) {
		flatten("", values, this.values);
		flatten("", defaults, this.defaults);
	}

	private static void flatten(String prefix, Map<?, ?> map, Map<String, Object> paths) {
		if (map == null) return;
		map.forEach((key, value) -> {
			if (value instanceof Map) flatten(prefix + key + ".", (Map<?, ?>) value, paths);
			else paths.put(prefix + key, value);
		});
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}

	public double getDouble(String path) {
		Object value = values.get(path);
		// Unlike Bukkit, a missing path gives 0 rather than the default until copyDefaults(true)
		// runs.
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copy) {
		if (copy) defaults.forEach(values::putIfAbsent);
		return this;
	}
}
