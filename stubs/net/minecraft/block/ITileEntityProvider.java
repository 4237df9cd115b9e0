// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.block;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public interface ITileEntityProvider { TileEntity func_149915_a(World world, int meta); }
