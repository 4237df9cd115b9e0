// Stand-in of the renderer: draws nothing.
package net.minecraft.client.model;

public class ModelRenderer {
	public float field_78795_f, field_78796_g, field_78808_h;

	public void func_78785_a(float scale) {}
}
