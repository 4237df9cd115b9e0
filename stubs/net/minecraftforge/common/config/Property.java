// Stand-in of the host (Forge), not the real code: only what the mod and its start call.
package net.minecraftforge.common.config;

public class Property {
	private final String name;
	final char type;
	String value;
	String comment;

	Property(String name, String value, char type) {
		this.name = name;
		this.value = value;
		this.type = type;
	}

	public String getName() { return name; }

	public int getInt(int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public boolean getBoolean(boolean defaultValue) {
		return "true".equals(value.trim()) || !"false".equals(value.trim()) && defaultValue;
	}
}
