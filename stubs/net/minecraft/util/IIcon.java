// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.util;

public interface IIcon { String func_94215_i(); }
