// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLiving extends EntityLivingBase {
	public EntityLiving(World world) { super(world); }
}
