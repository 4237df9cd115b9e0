// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.client.registry;

import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;

public class ClientRegistry {
	public static void bindTileEntitySpecialRenderer(Class<? extends TileEntity> tileClass, TileEntitySpecialRenderer renderer) {
		TileEntityRendererDispatcher.field_147556_a.field_147559_m.put(tileClass, renderer);
		renderer.func_147497_a(TileEntityRendererDispatcher.field_147556_a);
	}
}
