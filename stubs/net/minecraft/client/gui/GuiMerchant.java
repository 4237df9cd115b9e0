// Stand-in of the host (Minecraft client), not the real code: only what the mod and its start call.
package net.minecraft.client.gui;

import net.minecraft.util.ResourceLocation;

public class GuiMerchant {
	public static final ResourceLocation field_147038_v = new ResourceLocation("textures/gui/container/villager.png");
}
