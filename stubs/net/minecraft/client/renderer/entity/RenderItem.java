// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

public class RenderItem {
	public float field_77023_b;

	/** Records the stack. */
	public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) { Tessellator.field_78398_a.drawn.add(stack); }
	/**
	 * Draws no count or damage bar, unlike Minecraft.
	 */
	public void func_77021_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {}
}
