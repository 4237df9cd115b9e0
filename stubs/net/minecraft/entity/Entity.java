// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity;

import java.util.Random;

import net.minecraft.util.AxisAlignedBB;
import net.minecraft.world.World;

public class Entity {
	public World field_70170_p;
	public double field_70165_t, field_70163_u, field_70161_v;
	public float field_70177_z;
	public AxisAlignedBB field_70121_D;
	public boolean field_70128_L;
	protected Random field_70146_Z = new Random();
	private boolean sneaking;

	public Entity(World world) {
		field_70170_p = world;
		func_70107_b(0, 0, 0);
	}

	/** Moves the entity, with its 0.6 wide, 1.8 high box. */
	public void func_70107_b(double x, double y, double z) {
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		field_70121_D = AxisAlignedBB.func_72330_a(x - 0.3D, y, z - 0.3D, x + 0.3D, y + 1.8D, z + 0.3D);
	}

	public void func_70106_y() { field_70128_L = true; }
	public boolean func_70093_af() { return sneaking; }
	public void func_70095_a(boolean sneaking) { this.sneaking = sneaking; }

	public double func_70092_e(double x, double y, double z) {
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}
}
