// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {
	private static final FMLCommonHandler instance = new FMLCommonHandler();
	private final EventBus bus = new EventBus();

	public static FMLCommonHandler instance() { return instance; }
	public EventBus bus() { return bus; }
}
