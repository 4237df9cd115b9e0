/*
 * A half block that lies in the lower or upper half or stands upright, with a front turned by the
 * placer's yaw. Metadata bits 0 and 1 hold the facing, bit 2 marks an upright slab and bit 3
 * (next) picks the other half. Placing runs in two steps: the cursor method picks bits 2 and 3,
 * then the placer method keeps them and adds the facing. Bounds, collision and icons all decode
 * these bits.
 */
package alice.cubicvillager.block;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.client.renderer.texture.IIconRegister;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.util.AxisAlignedBB;
import net.minecraft.util.IIcon;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockVillagerSlab extends Block {
	
	static IIcon face, faceR, side, bottom, sliceH, sliceV;
	
	public BlockVillagerSlab() {
		super(Material.field_151575_d);
		this.func_149649_H();
		this.func_149647_a(CreativeTabs.field_78031_c);
		this.func_149713_g(0);
		this.func_149711_c(2.0F);
		
		final String blockName = "villager_block_slab";
		
		this.func_149663_c(blockName);
		
		GameRegistry.registerBlock(this, blockName);
	}
	
	@Override
	public void func_149743_a(World world, int posX, int posY, int posZ, AxisAlignedBB aabb, List list, Entity entity) {
		// Bounds are held by the shared block object, so they are reset from this position's
		// metadata before the boxes are added.
		this.func_149719_a(world, posX, posY, posZ);
		super.func_149743_a(world, posX, posY, posZ, aabb, list, entity);
	}
	
	@SideOnly( Side.CLIENT )
	public IIcon func_149691_a(int sideId, int metadata) {
		byte sideVForFront;
		byte sideVForSlice;
		
		byte forwardDirection = (byte)(metadata & 3);
		boolean isVerticalSlab = (metadata & 4) != 0;
		boolean next = (metadata & 8) != 0;
		
		switch(sideId) {
			case 0:
				// 下
				if(!isVerticalSlab && next) {
					return sliceH;
				}
				
				return bottom;
			case 1:
				// 上
				if(!isVerticalSlab && !next) {
					return sliceH;
				}
				
				return side;
			default:
				// For example, facing 0 with next set fills x 0.5 to 1, so its front is side 3 and
				// its cut face is side 4.
				switch(forwardDirection) {
					case 0:
						sideVForFront = 3;
						sideVForSlice = (byte)(next ? 4 : 5);
						break;
					case 1:
						sideVForFront = 4;
						sideVForSlice = (byte)(next ? 2 : 3);
						break;
					case 2:
						sideVForFront = 2;
						sideVForSlice = (byte)(next ? 5 : 4);
						break;
					case 3:
						sideVForFront = 5;
						sideVForSlice = (byte)(next ? 3 : 2);
						break;
					default:
						sideVForFront = 0;
						sideVForSlice = 0;
						break;
				}
				
				if(sideId == sideVForFront) {
					if(isVerticalSlab) {
						if(sideVForFront == 2 || sideVForFront == 5) {
							// 右向きテクスチャ
							return faceR;
						}
					}
					// 基本的に左向きテクスチャ
					return face;
				}
				
				if(isVerticalSlab) {
					if(sideId == sideVForSlice) {
						return sliceV;
					}

					return side;
				}
				
				return side;
		}
	}
	
	@Override
	public boolean func_149662_c() {
		return false;
	}
	
	@Override
	public int func_149660_a(World world, int posX, int posY, int posZ, int side, float posCursorX, float posCursorY, float posCursorZ, int metadata) {
		if(posCursorY == 0) {
			return 0x08;
		}

		float direction, portion;

		// portion runs from -1 at the bottom of the clicked face to 1 at its top; direction is the
		// signed offset from the centre along the face's horizontal edge.
		portion = 2.0F * (posCursorY - 0.5F);
		
		if(posCursorZ == 0) {
			direction = -2.0F * (posCursorX - 0.5F);
		} else if(posCursorZ == 1) {
			direction = 2.0F * (posCursorX - 0.5F);
		} else if(posCursorX == 0) {
			direction = 2.0F * (posCursorZ - 0.5F);
		} else if(posCursorX == 1) {
			direction = -2.0F * (posCursorZ - 0.5F);
		} else {
			// Only bits 2 and 3 of this value survive the placer step, so a top click (side 1)
			// ends as a lower horizontal slab.
			return side;
		}

		byte kind;

		// The diagonals split the face into four triangles, and ties go to the horizontal kinds.
		// For example, direction 0.3 and portion 0.8 give kind 0, an upper slab.
		if(direction >= 0.0F) {
			if(portion >= 0.0F) {
				kind = direction > portion ? (byte)1 : 0;
			} else {
				kind = direction > -portion ? (byte)1 : (byte)2;
			}
		} else {
			if(portion >= 0.0F) {
				kind = -direction > portion ? (byte)3 : 0;
			} else {
				kind = -direction > -portion ? (byte)3 : (byte)2;
			}
		}

		// 上下・垂直と前後を表すメタデータに変換
		switch(kind) {
			case 0:
				return 0x08;
			case 1:
				return 0x0C;
			case 2:
				return 0x00;
			case 3:
				return 0x04;
			default:
				return 0x00;
		}
	}
	
	public void func_149689_a(World world, int posX, int posY, int posZ, EntityLivingBase placer, ItemStack placeStack) {
		// Keeps only bits 2 and 3 from placement; yaw then sets the facing with the same remap as
		// BlockVillager, so quarter 0 gives facing 2.
		byte metadata = (byte)(world.func_72805_g(posX, posY, posZ) & 0x0C);
		double yawDegree = Math.floor(placer.field_70177_z / 360.0F * 4.0F + 0.5);
		int yaw = (int)yawDegree & 3;

		switch(yaw) {
			case 0:
				metadata |= 2;
				break;
			case 1:
				metadata |= 3;
				break;
			case 2:
				metadata |= 0;
				break;
			case 3:
				metadata |= 1;
				break;
		}

		world.func_72921_c(posX, posY, posZ, metadata, 0x02);
	}
	
	@SideOnly( Side.CLIENT )
	public void func_149651_a(IIconRegister register) {
		face = register.func_94245_a("cubicvillager:VillagerBFace");
		faceR = register.func_94245_a("cubicvillager:VillagerBFaceR");
		side = register.func_94245_a("cubicvillager:VillagerTop");
		bottom = register.func_94245_a("cubicvillager:VillagerBottom");
		sliceH = register.func_94245_a("cubicvillager:VillagerBHSlice");
		sliceV = register.func_94245_a("cubicvillager:VillagerBVSlice");
	}
	
	@Override
	public boolean func_149686_d() {
		return false;
	}
	
	@Override
	public void func_149719_a(IBlockAccess blockAccess, int posX, int posY, int posZ) {
		// Horizontal slabs fill y 0 to 0.5, or 0.5 to 1 when next is set. Upright slabs split
		// along X for facings 0 and 2 and along Z for 1 and 3, and next picks opposite halves
		// within each pair.
		byte metadata = (byte)blockAccess.func_72805_g(posX, posY, posZ);
		byte facing = (byte)(metadata & 3);
		boolean isVertical = (metadata & 4) != 0;
		boolean next = (metadata & 8) != 0;
		float half = 1.0F / 2.0F;

		if(isVertical) {
			switch(facing) {
				case 0:
					if(next) {
						this.func_149676_a(half, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
					} else {
						this.func_149676_a(0.0F, 0.0F, 0.0F, half, 1.0F, 1.0F);
					}

					break;
				case 1:
					if(next) {
						this.func_149676_a(0.0F, 0.0F, half, 1.0F, 1.0F, 1.0F);
					} else {
						this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, half);
					}

					break;
				case 2:
					if(next) {
						this.func_149676_a(0.0F, 0.0F, 0.0F, half, 1.0F, 1.0F);
					} else {
						this.func_149676_a(half, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F);
					}

					break;
				case 3:
					if(next) {
						this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F, half);
					} else {
						this.func_149676_a(0.0F, 0.0F, half, 1.0F, 1.0F, 1.0F);
					}

			}
		} else if(next) {
			this.func_149676_a(0.0F, half, 0.0F, 1.0F, 1.0F, 1.0F);
		} else {
			this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, half, 1.0F);
		}
	}
	
	@Override
	public void func_149683_g() {
		// The item form uses the lower horizontal half.
		this.func_149676_a(0.0F, 0.0F, 0.0F, 1.0F, 1.0F / 2.0F, 1.0F);
	}
}
