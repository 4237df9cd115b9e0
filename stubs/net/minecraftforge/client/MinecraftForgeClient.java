// Stand-in of the host (Forge), not the real code: only what the mod and its start call.
package net.minecraftforge.client;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class MinecraftForgeClient {
	private static final Map<Item, IItemRenderer> itemRenderers = new HashMap<Item, IItemRenderer>();

	public static void registerItemRenderer(Item item, IItemRenderer renderer) { itemRenderers.put(item, renderer); }

	/** The renderer registered for the stack's item, if it takes this kind of drawing. */
	public static IItemRenderer getItemRenderer(ItemStack item, IItemRenderer.ItemRenderType type) {
		IItemRenderer renderer = itemRenderers.get(item.func_77973_b());
		return renderer != null && renderer.handleRenderType(item, type) ? renderer : null;
	}
}
