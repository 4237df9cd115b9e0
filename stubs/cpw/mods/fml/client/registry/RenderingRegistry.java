// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.client.registry;

import java.util.HashMap;
import java.util.Map;

public class RenderingRegistry {
	private static int nextRenderId = 36;
	private static final Map<Integer, ISimpleBlockRenderingHandler> blockRenderers = new HashMap<Integer, ISimpleBlockRenderingHandler>();

	public static int getNextAvailableRenderId() { return nextRenderId++; }
	public static void registerBlockHandler(int renderId, ISimpleBlockRenderingHandler handler) { blockRenderers.put(renderId, handler); }
	public static ISimpleBlockRenderingHandler getBlockHandler(int renderId) { return blockRenderers.get(renderId); }
}
