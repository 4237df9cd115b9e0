// Stand-in of the host (Forge), not the real code: only what the mod and its start call.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A config file of categories, "name {" ... "}", each holding "T:key=value" lines (T is I for an
 * int, B for a boolean) under "# comment" lines.
 */
public class Configuration {
	public static final String CATEGORY_GENERAL = "general";
	private final File file;
	/**
	 * Categories keep the order they were first read or asked for, and save in it, while Forge
	 * keeps them sorted by name.
	 */
	private final Map<String, ConfigCategory> categories = new LinkedHashMap<String, ConfigCategory>();
	private boolean changed;

	public Configuration(File file) {
		this.file = file;
		if (!file.exists()) return;
		try {
			ConfigCategory category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				int eq = line.indexOf('=');
				if (line.endsWith("{")) {
					category = getCategory(line.substring(0, line.length() - 1).trim());
				} else if (line.equals("}")) {
					category = null;
				} else if (category != null && !line.startsWith("#") && eq > 2 && line.charAt(1) == ':') {
					String key = line.substring(2, eq);
					category.put(key, new Property(key, line.substring(eq + 1), line.charAt(0)));
				}
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public ConfigCategory getCategory(String name) {
		if (!categories.containsKey(name)) categories.put(name, new ConfigCategory(name));
		return categories.get(name);
	}

	private Property get(String category, String key, String defaultValue, String comment, char type) {
		ConfigCategory cat = getCategory(category);
		Property prop = cat.get(key);
		if (prop == null) {
			prop = new Property(key, defaultValue, type);
			cat.put(key, prop);
			changed = true;
		}
		prop.comment = comment;
		return prop;
	}

	/** The value held to its range; the file keeps what it has. */
	public int getInt(String name, String category, int defaultValue, int minValue, int maxValue, String comment) {
		int value = get(category, name, Integer.toString(defaultValue), comment + " [range: " + minValue + " ~ " + maxValue + ", default: " + defaultValue + "]", 'I').getInt(defaultValue);
		return value < minValue ? minValue : value > maxValue ? maxValue : value;
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		return get(category, name, Boolean.toString(defaultValue), comment + " [default: " + defaultValue + "]", 'B').getBoolean(defaultValue);
	}

	public boolean hasChanged() { return changed; }

	public void save() {
		StringBuilder out = new StringBuilder("# Configuration file\n");
		for (ConfigCategory cat : categories.values()) {
			out.append('\n').append(cat.getName()).append(" {\n");
			for (Property p : cat.values()) {
				if (p.comment != null) out.append("    # ").append(p.comment).append('\n');
				out.append("    ").append(p.type).append(':').append(p.getName()).append('=').append(p.value).append("\n\n");
			}
			out.append("}\n");
		}
		try {
			if (file.getParentFile() != null) file.getParentFile().mkdirs();
			Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		changed = false;
	}

	@Override
	public String toString() { return file.getAbsolutePath(); }
}
