// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

/** Keeps what was drawn, in order: texts, item stacks, texture rectangles. */
public class Tessellator {
	public static final Tessellator field_78398_a = new Tessellator();
	public final List<Object> drawn = new ArrayList<Object>();
}
