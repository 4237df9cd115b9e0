/*
 * A decorative block whose front texture is turned by the placer's yaw, and which keeps a
 * repeating scheduled tick that now and then plays the villager idle sound. Placement turns yaw
 * into metadata 0 to 3, and the icon lookup maps that metadata back to the one side that shows the
 * front. Icons and both sound settings are static and shared by every instance.
 */
package alice.cubicvillager.block;

import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.item.block.ItemBlockVillager;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;

import org.apache.logging.log4j.Logger;

/**
 * Villager Block.
 */
public class BlockVillager extends Block {
	
	public final Logger LOG = CubicVillager.LOG;

	/** Front side of this block. */
	protected static IIcon face;
	
	/** Side and top of this block. */
	protected static IIcon side;
	/** Bottom of this block. */
	protected static IIcon bottom;
	
	/**
	 * Ticks to wait for take a chance to play idle sound.
	 * Ex) When this value is 10, wait 10 ticks and take a chance for play idle sound.
	 */
	public static int tickIdleSound = 10;
	
	/**
	 * 1/n chance to play idle sound.<br>
	 * Set -1 to disable.
	 */
	public static int chanceIdleSound = 500;
	
	public BlockVillager() {
		this("villager_block_n", false);
	}
	
	/**
	 * Constructing the block registers it under blockName; isTileEntity only selects
	 * ItemBlockVillager as its item class.
	 */
	protected BlockVillager(String blockName, boolean isTileEntity) {
		super(Material.field_151575_d);
		this.func_149649_H();
		this.func_149647_a(CreativeTabs.field_78030_b);
		this.func_149711_c(1.4f);
		this.func_149663_c(blockName);

		if(isTileEntity) {
			GameRegistry.registerBlock(this, ItemBlockVillager.class, blockName);
		} else {
			GameRegistry.registerBlock(this, blockName);
		}
	}
	
	@SideOnly( Side.CLIENT )
	public IIcon func_149691_a(int side, int metadata) {
		switch(side) {
			case 0:
				// 下
				return BlockVillager.bottom;
			case 1:
				// 上
				return BlockVillager.side;
			default:
				{
					byte face;

					// Metadata 0 gives front side 3, 1 gives 4, 2 gives 2 and 3 gives 5; any other
					// value gives 0, which never matches here, so every side shows the side icon.
					switch(metadata) {
						case 0:
							face = 3;
							break;
						case 1:
							face = 4;
							break;
						case 2:
							face = 2;
							break;
						case 3:
							face = 5;
							break;
						default:
							face = 0;
							break;
					}

					if(side == face) {
						// 前面
						return BlockVillager.face;
					} else {
						// 側面
						return BlockVillager.side;
					}
				}
		}
	}
	
	@Override
	public Item func_149650_a(int metadata, Random random, int fortune) {
		return super.func_149650_a(metadata, random, fortune);
	}
	
	public void func_149726_b(World world, int posX, int posY, int posZ) {
		// Schedules the first tick tickIdleSound ticks ahead; each tick then schedules the next.
		world.func_147454_a(posX, posY, posZ, this, this.func_149738_a(world), -1);
	}
	
	public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack placeStack) {
		// Rounded quarter turns: yaw 90 gives floor(1.5) = 1, and & 3 wraps negatives, so yaw -90
		// gives -1, then 3.
		double yawDegree = Math.floor(placer.field_70177_z / 360.0F * 4.0F + 0.5);
		byte yaw = (byte)((int)yawDegree & 3);
		
		// For example, quarter 1 becomes metadata 3, which the icon lookup shows as a front on
		// side 5.
		switch(yaw) {
			case 0:
				yaw = 2;
				break;
			case 1:
				yaw = 3;
				break;
			case 2:
				yaw = 0;
				break;
			case 3:
				yaw = 1;
				break;
		}

		world.func_72921_c(posX, posY, posZ, yaw, 0x02);
	}
	
	@SideOnly( Side.CLIENT )
	public void func_149651_a(IIconRegister register) {
		BlockVillager.face = register.func_94245_a("cubicvillager:VillagerBFace");
		BlockVillager.side = register.func_94245_a("cubicvillager:VillagerTop");
		BlockVillager.bottom = register.func_94245_a("cubicvillager:VillagerBottom");
	}
	
	public int func_149738_a(World world) {
		return BlockVillager.tickIdleSound;
	}
	
	public void func_149674_a(World world, int posX, int posY, int posZ, Random random) {
		// Rescheduling comes before the roll so the loop runs whether or not a sound plays.
		try {
			world.func_147464_a(posX, posY, posZ, this, this.func_149738_a(world));
		} catch(StackOverflowError e) {
			this.LOG.warn("Oh… StackOverflowError…");
		}
		
		// nextInt needs a positive bound
		if(BlockVillager.chanceIdleSound <= 0) {
			return;
		}
		
		// With the defaults, a 1 in 500 roll every 10 ticks averages one sound per 5000 ticks,
		// played at the block's centre.
		if(random.nextInt(BlockVillager.chanceIdleSound) == 0) {
			world.func_72908_a(posX + 0.5, posY + 0.5, posZ + 0.5, "mob.villager.idle", 1.0F, 1.0F);
		}
	}
}
