// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.world;

public class WorldProvider { public int field_76574_g; }
