// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.creativetab;

public class CreativeTabs {
	public static final CreativeTabs field_78030_b = new CreativeTabs(), field_78031_c = new CreativeTabs(), field_78040_i = new CreativeTabs();
}
