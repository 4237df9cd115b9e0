// Stand-in of the renderer: draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class Gui {
	/** Records x, y, u, v, width and height. */
	public void func_73729_b(int x, int y, int u, int v, int width, int height) { Tessellator.field_78398_a.drawn.add(new int[] { x, y, u, v, width, height }); }
}
