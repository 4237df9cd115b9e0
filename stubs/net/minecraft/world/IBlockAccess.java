// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.world;

public interface IBlockAccess { int func_72805_g(int x, int y, int z); }
