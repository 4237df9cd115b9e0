// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient() { super(true); }

	@Override
	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed) { sounds.add(sound); }
}
