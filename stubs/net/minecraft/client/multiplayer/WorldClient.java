// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {
	public WorldClient() { super(true); }
}
