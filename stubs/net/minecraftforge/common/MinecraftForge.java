// Stand-in of the host (Forge), not the real code: only what the mod and its start call.
package net.minecraftforge.common;

import cpw.mods.fml.common.eventhandler.EventBus;

public class MinecraftForge {
	public static final EventBus EVENT_BUS = new EventBus();
}
