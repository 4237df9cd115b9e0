// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.block.material;

public class Material {
	public static final Material field_151579_a = new Material(), field_151575_d = new Material(), field_151573_f = new Material();
}
