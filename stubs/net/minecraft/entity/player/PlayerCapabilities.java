// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity.player;

public class PlayerCapabilities { public boolean field_75098_d; }
