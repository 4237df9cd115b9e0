// Stand-in of the renderer: draws nothing.
package net.minecraft.client.model;

public class ModelVillager {
	public final ModelRenderer field_78191_a = new ModelRenderer();

	public ModelVillager(float scale) {}
}
