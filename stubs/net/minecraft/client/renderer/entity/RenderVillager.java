// Stand-in of the renderer: draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.ResourceLocation;

/**
 * Holds only the six villager skin locations; unlike Minecraft's class, it renders nothing.
 */
public class RenderVillager {
	public static final ResourceLocation field_110903_f = new ResourceLocation("textures/entity/villager/villager.png");
	public static final ResourceLocation field_110904_g = new ResourceLocation("textures/entity/villager/farmer.png");
	public static final ResourceLocation field_110908_h = new ResourceLocation("textures/entity/villager/librarian.png");
	public static final ResourceLocation field_110907_k = new ResourceLocation("textures/entity/villager/priest.png");
	public static final ResourceLocation field_110905_l = new ResourceLocation("textures/entity/villager/smith.png");
	public static final ResourceLocation field_110906_m = new ResourceLocation("textures/entity/villager/butcher.png");
}
