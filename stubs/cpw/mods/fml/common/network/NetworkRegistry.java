// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

public enum NetworkRegistry {
	INSTANCE;

	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

	public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }
	public IGuiHandler getGuiHandler(Object mod) { return guiHandlers.get(mod); }
}
