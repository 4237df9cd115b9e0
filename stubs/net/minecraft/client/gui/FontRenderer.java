// Stand-in of the renderer: draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;

public class FontRenderer {
	/** Records the text; every character is 6 wide. */
	public int func_78276_b(String text, int x, int y, int color) {
		Tessellator.field_78398_a.drawn.add(text);
		return func_78256_a(text);
	}

	public int func_78256_a(String text) { return text.length() * 6; }
}
