// Stand-in of the host (Forge), not the real code: only what the mod and its start call.
package net.minecraftforge.common.config;

import cpw.mods.fml.client.config.IConfigElement;

import java.util.ArrayList;
import java.util.List;

/** A category or a property, as the config screen lists it. */
public class ConfigElement<T> implements IConfigElement<T> {
	private final ConfigCategory category;
	private final Property property;

	public ConfigElement(ConfigCategory category) {
		this.category = category;
		this.property = null;
	}

	public ConfigElement(Property property) {
		this.category = null;
		this.property = property;
	}

	public List<IConfigElement> getChildElements() {
		List<IConfigElement> children = new ArrayList<IConfigElement>();
		if (category != null) {
			for (Property p : category.values()) children.add(new ConfigElement<Object>(p));
		}
		return children;
	}

	@Override
	public String getName() { return category != null ? category.getName() : property.getName(); }
}
