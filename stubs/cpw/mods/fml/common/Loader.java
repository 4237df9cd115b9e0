// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common;

import java.util.ArrayList;
import java.util.List;

/** Knows the loaded mods and the one being loaded, whose id prefixes what it registers. */
public class Loader {
	private static final Loader instance = new Loader();
	private final List<ModContainer> mods = new ArrayList<ModContainer>();
	private ModContainer active;

	public static Loader instance() { return instance; }
	public List<ModContainer> getModList() { return mods; }
	public ModContainer activeModContainer() { return active; }
	public void setActiveModContainer(ModContainer container) {
		if (container != null && !mods.contains(container)) mods.add(container);
		active = container;
	}
}
