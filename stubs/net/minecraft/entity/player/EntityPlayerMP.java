// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity.player;

import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.world.World;

public class EntityPlayerMP extends EntityPlayer {
	public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

	public EntityPlayerMP(World world, String name) { super(world, name); }
}
