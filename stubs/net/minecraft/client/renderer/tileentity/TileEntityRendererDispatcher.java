// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.tileentity.TileEntity;

public class TileEntityRendererDispatcher {
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
	public final Map<Class<?>, TileEntitySpecialRenderer> field_147559_m = new HashMap<Class<?>, TileEntitySpecialRenderer>();
	public final TextureManager field_147553_e = new TextureManager();

	/**
	 * Looks up the exact class only, while Minecraft also tries superclasses.
	 */
	public TileEntitySpecialRenderer func_147547_b(TileEntity tile) { return field_147559_m.get(tile.getClass()); }
}
