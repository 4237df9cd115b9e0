// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.util;

public class ResourceLocation {
	private final String domain, path;

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	public ResourceLocation(String location) {
		this(location.indexOf(':') < 0 ? "minecraft" : location.substring(0, location.indexOf(':')), location.substring(location.indexOf(':') + 1));
	}

	@Override
	public boolean equals(Object o) { return o instanceof ResourceLocation && toString().equals(o.toString()); }
	@Override
	public int hashCode() { return toString().hashCode(); }
	@Override
	public String toString() { return domain + ":" + path; }
}
