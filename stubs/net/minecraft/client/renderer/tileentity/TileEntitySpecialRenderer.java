// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer.tileentity;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;

/**
 * Texture binding here lacks Minecraft's null check on the texture manager.
 */
public abstract class TileEntitySpecialRenderer {
	protected TileEntityRendererDispatcher field_147501_a;

	public abstract void func_147500_a(TileEntity tile, double x, double y, double z, float partialTicks);
	public void func_147497_a(TileEntityRendererDispatcher dispatcher) { field_147501_a = dispatcher; }
	protected void func_147499_a(ResourceLocation texture) { field_147501_a.field_147553_e.func_110577_a(texture); }
}
