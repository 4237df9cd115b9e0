/*
 * Defines the trader villager block, whose TileEntityVillager holds villager data that moves to
 * and from item-stack NBT through VillagerData when the block is picked, broken or placed.
 * Right-clicking on the server opens GUI 0. Breaking drops a block item plus the tile's stored
 * stacks. Placing the block, while not sneaking, on top of two required blocks turns the
 * three-block column into a living villager.
 */
package alice.cubicvillager.block;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.ItemManager;
import alice.cubicvillager.item.ItemVillagerBlockelize;
import alice.cubicvillager.tileentity.TileEntityVillager;
import alice.cubicvillager.utility.ModLogger;
import alice.cubicvillager.utility.VillagerData;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.ITileEntityProvider;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.MovingObjectPosition;
import net.minecraft.world.World;

public final class BlockVillagerTrader extends BlockVillager implements ITileEntityProvider
{
	public BlockVillagerTrader()
	{
		super("villager_block_trade", true);
		func_149647_a(CreativeTabs.field_78031_c);
	}

	@Override
	public TileEntity func_149915_a(World world, int meta)
	{
		return new TileEntityVillager(world);
	}
	
	@Override
	public Item func_149650_a(int metaData, Random random, int fortune)
	{
		/* No regular drop; the harvest handler drops the tagged block instead. */
		return null;
	}
	
	/**
	 * Copies the tile's villager data into the picked stack's tag, so the picked stack places an
	 * equal block; returns null when there is no item or the tile is not a TileEntityVillager.
	 */
	@Override
    public ItemStack getPickBlock(MovingObjectPosition target, World world, int x, int y, int z, EntityPlayer player)
	{
        Item item = this.func_149694_d(world, x, y, z);
        if (item == null)
        {
            return null;
        }
        
        TileEntity tile = world.func_147438_o(x, y, z);
        if (tile == null || !(tile instanceof TileEntityVillager))
        {
        	return null;
        }
        
        NBTTagCompound tag = new NBTTagCompound();
        VillagerData.tileToTag((TileEntityVillager)tile, tag);

        ItemStack itemStack = new ItemStack(item);
        itemStack.func_77982_d(tag);
        
        return itemStack;
    }
	
	/**
	 * Holds the id that ClientProxy.init registers with RenderingRegistry; the render type below
	 * returns it, and it stays 0 until that runs.
	 */
	public static int renderId;
	
	@Override
    public int func_149645_b()
	{
		return BlockVillagerTrader.renderId;
	}
	
	@Override
    public boolean func_149662_c()
	{
		return false;
    }
	
	/**
	 * The client returns true at once, so only the server checks the tile and opens GUI 0; a wrong
	 * tile logs a chat error and returns false.
	 */
	@Override
    public boolean func_149727_a(World world, int x, int y, int z, EntityPlayer entityPlayer, int side, float hitX, float hitY, float hitZ)
	{
		/* DO NOT CHANGE THIS. */
		if (world.field_72995_K) return true;

		TileEntity tileEntity = world.func_147438_o(x, y, z);
		if (tileEntity == null || !(tileEntity instanceof TileEntityVillager)) // Bad tile entity.
		{
			ModLogger.chatNotify(world, "§4ERROR: Bad tile entity located at %d, %d, %d!§r", x, y, z);
			return false;
		}
		
		entityPlayer.openGui(CubicVillager.me, 0, world, x, y, z);
		return true;
    }
	
	/**
	 * Creative players get a tagged block only while holding the Blockelize item. Survival players
	 * always get a block, tagged if they hold that item or have silk touch, so a plain pickaxe
	 * gives an untagged block. Every non-null stack stored in the tile is then spilled at the
	 * block centre.
	 */
	@Override
	public void func_149681_a(World world, int x, int y, int z, int metaData, EntityPlayer player)
	{
		if (world.field_72995_K) return;
		// client 쪽에서는 스킵!
		
		TileEntity tileVillager = world.func_147438_o(x, y, z);
		boolean holdsBlockelize = false;
		ItemStack currentItemStack = player.func_71045_bC();
		Item currentItem = null;
		if (currentItemStack != null)
		{
			currentItem = currentItemStack.func_77973_b();
			if (currentItem == ItemManager.getItem(ItemVillagerBlockelize.class)) holdsBlockelize = true;
		}
		
		if (player.field_71075_bZ.field_75098_d)
		{
			if (holdsBlockelize) dropTaggedBlock(world, x, y, z, true);
		}
		else
		{
			dropTaggedBlock(world, x, y, z, holdsBlockelize ? true : EnchantmentHelper.func_77502_d(player));
		}
		
		// 잔여물
		if (tileVillager != null && tileVillager instanceof TileEntityVillager)
		{
			ItemStack[] itemStacks = ((TileEntityVillager)tileVillager).getItemStacks();
			for (ItemStack is : itemStacks)
			{
				if (is != null)
				{
					EntityItem itemDrop = new EntityItem(world, x+0.5, y+0.5, z+0.5, is);
			        world.func_72838_d(itemDrop);
				}
			}
		}
	}

	/**
	 * After the parent placement, any tag on the stack is copied into the new tile. If the column
	 * check then passes, the server fills and spawns a villager from that tag, both sides show
	 * particles, and all three blocks are cleared.
	 */
	@Override
	public void func_149689_a(World world, int x, int y, int z, EntityLivingBase entity, ItemStack itemStack)
	{
		super.func_149689_a(world, x, y, z, entity, itemStack);
		
		// 주민 데이터 tag에서 tileEntity로 복사.
		TileEntity tileVillager = world.func_147438_o(x, y, z);
		if (tileVillager != null && tileVillager instanceof TileEntityVillager)
		{
			NBTTagCompound tagItemStack = itemStack.func_77978_p();
			if (tagItemStack != null)
			{
				VillagerData.tagToTile(tagItemStack, (TileEntityVillager)tileVillager);	
			}
			
			// 하단 공사중 체크
			if (!entity.func_70093_af() && checkUnderblocks(world, x, y, z))
			{
				// make villager
				EntityVillager villager = new EntityVillager(world, -1);
				Random rng = villager.func_70681_au();
				
				if (!world.field_72995_K)
				{
					// set villager's values
					VillagerData.tagToVillager(tagItemStack, villager);
	
					// let's spawn villager
					villager.func_70107_b(x + 0.5D, y - 1.5D, z + 0.5D);
					world.func_72838_d(villager);
				}

				// 소환수 파티클 클라이언트에서도 소환
				for (byte particle = 0; particle < 5; ++particle)
	            {
	                // Offsets run from x - 0.5 to x + 1.5, and likewise for y - 1.5 to y + 0.5 and
	                // for z.
	                world.func_72869_a("happyVillager", x - 0.5D + rng.nextDouble() * 2D, y - 1.5D + rng.nextDouble() * 2D, z - 0.5D + rng.nextDouble() * 2D, 0D, 0D, 0D);
	            }
				
				if (!world.field_72995_K && entity instanceof EntityPlayer)
				{
					// 그리고 임시 블럭으로 에메랄드를 선사함
					if (!((EntityPlayer)entity).field_71075_bZ.field_75098_d)
					{
						// Gives 18 plus nextInt(4), so 18 to 21 emeralds, only for non-creative
						// players.
						int amount = 18 + rng.nextInt(4);
						ItemStack drop = new ItemStack(Items.field_151166_bC, amount);
						EntityItem dropItem = new EntityItem(world, x+0.5, y-1.5, z+0.5, drop);
			            world.func_72838_d(dropItem);
					}
				}
				
				world.func_147468_f(x, y, z);
				world.func_147468_f(x, y-1, z);
				world.func_147468_f(x, y-2, z);
			}
		}
		else
		{
			ModLogger.chatNotify(world, "§4ERROR: Bad tile entity located at %d, %d, %d!§r", x, y, z);
		}
	}
	
	/**
	 * True only if both blocks below match; y under 2 returns false first, so y - 2 never drops
	 * below 0.
	 */
	private static boolean checkUnderblocks(World world, int x, int y, int z)
	{
		if (y < 2) return false;
		
		// check underblocks
		Block block;
		block = world.func_147439_a(x, y-1, z);
		if (block == Blocks.field_150475_bE)
		{
			block = world.func_147439_a(x, y-2, z);
			if (block == Blocks.field_150475_bE) return true;
		}
		return false;
	}
	
    @Override
	@SideOnly(Side.CLIENT)
    public void func_149651_a(IIconRegister iconReg) {}
    
    /**
     * Drops one stack with meta 0, which gets the tile's data only when isSilkTouch is set and a
     * TileEntityVillager is still at x, y, z, so callers must run it before the tile is removed.
     */
    public static void dropTaggedBlock(World world, int x, int y, int z, boolean isSilkTouch)
    {
    	if (world.field_72995_K) return;
    	
		ItemStack itemStack = new ItemStack(ItemManager.getBlock(BlockVillagerTrader.class), 1, 0);
		
		if (isSilkTouch)
		{
			TileEntity tileVillager = world.func_147438_o(x, y, z);
			if (tileVillager != null && tileVillager instanceof TileEntityVillager)
			{
		        NBTTagCompound tag = new NBTTagCompound();
		        VillagerData.tileToTag((TileEntityVillager)tileVillager, tag);
		        itemStack.func_77982_d(tag);
			}
		}
        
        world.func_72838_d(new EntityItem(world, x+0.5D, y+0.5D, z+0.5D, itemStack));
    }
}
