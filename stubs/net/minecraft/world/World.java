// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.AxisAlignedBB;

/**
 * Blocks with metadata and tile entities by position, entities and players, scheduled block
 * updates, and the sounds and particles it was asked for, kept in order.
 */
public class World implements IBlockAccess {
	public final boolean field_72995_K;
	public final WorldProvider field_73011_w = new WorldProvider();
	public final List field_73010_i = new ArrayList();
	public final List field_72996_f = new ArrayList();
	public Random field_73012_v = new Random();
	public final List<String> sounds = new ArrayList<String>();
	public final List<String> particles = new ArrayList<String>();
	/** Pending block updates: x, y, z, block, due time. */
	public final List<Object[]> pendingUpdates = new ArrayList<Object[]>();
	private long time;
	private final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	private final Map<List<Integer>, Integer> metadata = new HashMap<List<Integer>, Integer>();
	private final Map<List<Integer>, TileEntity> tiles = new HashMap<List<Integer>, TileEntity>();

	public World(boolean isRemote) { field_72995_K = isRemote; }

	private static List<Integer> at(int x, int y, int z) { return Arrays.asList(x, y, z); }

	public Block func_147439_a(int x, int y, int z) {
		Block block = blocks.get(at(x, y, z));
		return block == null ? Blocks.field_150350_a : block;
	}

	@Override
	public int func_72805_g(int x, int y, int z) {
		Integer meta = metadata.get(at(x, y, z));
		return meta == null ? 0 : meta;
	}

	public TileEntity func_147438_o(int x, int y, int z) { return tiles.get(at(x, y, z)); }
	public boolean func_72899_e(int x, int y, int z) { return y >= 0 && y < 256; }

	/** Sets a block, with a new tile entity when it provides one; the server calls onBlockAdded. */
	public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
		tiles.remove(at(x, y, z));
		blocks.put(at(x, y, z), block);
		metadata.put(at(x, y, z), meta);
		if (block instanceof ITileEntityProvider) {
			TileEntity tile = ((ITileEntityProvider) block).func_149915_a(this, meta);
			tile.field_145850_b = this;
			tile.field_145851_c = x;
			tile.field_145848_d = y;
			tile.field_145849_e = z;
			tiles.put(at(x, y, z), tile);
		}
		if (!field_72995_K) block.func_149726_b(this, x, y, z);
		return true;
	}

	public boolean func_147468_f(int x, int y, int z) { return func_147465_d(x, y, z, Blocks.field_150350_a, 0, 3); }

	public boolean func_72921_c(int x, int y, int z, int meta, int flags) {
		metadata.put(at(x, y, z), meta);
		return true;
	}

	/** Breaks the block, dropping what it drops when asked to. */
	public boolean func_147480_a(int x, int y, int z, boolean drop) {
		Block block = func_147439_a(x, y, z);
		if (block == Blocks.field_150350_a) return false;
		if (drop) block.func_149697_b(this, x, y, z, func_72805_g(x, y, z), 0);
		return func_147468_f(x, y, z);
	}

	public void func_147464_a(int x, int y, int z, Block block, int delay) { func_147454_a(x, y, z, block, delay, 0); }

	/** Schedules an update of the block, unless one is pending there already. */
	public void func_147454_a(int x, int y, int z, Block block, int delay, int priority) {
		for (Object[] u : pendingUpdates) {
			if (u[3] == block && at(x, y, z).equals(Arrays.asList(u[0], u[1], u[2]))) return;
		}
		pendingUpdates.add(new Object[] { x, y, z, block, time + delay });
	}

	/** Plays a sound on a client only (WorldClient): the server's world does nothing. */
	public void func_72980_b(double x, double y, double z, String sound, float volume, float pitch, boolean delayed) {}
	/** The server sends the sound to the players near it; the client's world does nothing. */
	public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) { if (!field_72995_K) sounds.add(sound); }
	/** Only a client's world shows particles; the server's sends them to no one. */
	public void func_72869_a(String particle, double x, double y, double z, double vx, double vy, double vz) { if (field_72995_K) particles.add(particle); }

	@SuppressWarnings("unchecked")
	public boolean func_72838_d(Entity entity) {
		entity.field_70170_p = this;
		field_72996_f.add(entity);
		if (entity instanceof EntityPlayer) field_73010_i.add(entity);
		return true;
	}

	/** Whether a block beside this one gives power. */
	public boolean func_72864_z(int x, int y, int z) {
		int[][] sides = { { 0, -1, 0 }, { 0, 1, 0 }, { 0, 0, -1 }, { 0, 0, 1 }, { -1, 0, 0 }, { 1, 0, 0 } };
		for (int[] s : sides) {
			if (func_147439_a(x + s[0], y + s[1], z + s[2]).func_149744_f()) return true;
		}
		return false;
	}

	@SuppressWarnings("unchecked")
	public List func_72872_a(Class type, AxisAlignedBB box) {
		List found = new ArrayList();
		for (Object e : field_72996_f) {
			if (type.isInstance(e) && box.func_72326_a(((Entity) e).field_70121_D)) found.add(e);
		}
		return found;
	}

	/** One tick: due block updates (the block still there), then tile entities, then the dead leave. */
	public void func_72835_b() {
		time++;
		for (Object[] u : new ArrayList<Object[]>(pendingUpdates)) {
			if ((Long) u[4] > time) continue;
			pendingUpdates.remove(u);
			int x = (Integer) u[0], y = (Integer) u[1], z = (Integer) u[2];
			if (func_147439_a(x, y, z) == u[3]) ((Block) u[3]).func_149674_a(this, x, y, z, field_73012_v);
		}
		for (TileEntity tile : new ArrayList<TileEntity>(tiles.values())) tile.func_145845_h();
		for (Iterator it = field_72996_f.iterator(); it.hasNext();) {
			Entity e = (Entity) it.next();
			if (e.field_70128_L) {
				it.remove();
				field_73010_i.remove(e);
			}
		}
	}
}
