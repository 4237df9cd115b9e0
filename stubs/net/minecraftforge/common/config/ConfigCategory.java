// Stand-in of the host (Forge), not the real code: only what the mod and its start call.
package net.minecraftforge.common.config;

import java.util.LinkedHashMap;

/** A named group of properties, in the order they were added. */
public class ConfigCategory extends LinkedHashMap<String, Property> {
	private final String name;

	ConfigCategory(String name) { this.name = name; }

	public String getName() { return name; }
}
