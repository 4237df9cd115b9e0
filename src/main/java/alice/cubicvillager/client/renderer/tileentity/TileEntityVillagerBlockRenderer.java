/*
 * Draws a villager trader block as a vanilla villager head, both as the special renderer for
 * placed tile entities and, through drawVillagerHead, for the item renderer. func_147500_a reads
 * the block metadata as the facing and the tile's profession, then calls drawVillagerHead. That
 * method picks a texture by profession and draws the head part inside its own GL matrix and
 * enable-bit push. The simple block rendering methods draw nothing in the world. They share
 * BlockVillagerTrader.renderId.
 */
package alice.cubicvillager.client.renderer.tileentity;

import alice.cubicvillager.block.BlockVillagerTrader;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.client.registry.ISimpleBlockRenderingHandler;
import cpw.mods.fml.common.registry.VillagerRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.block.Block;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.model.ModelVillager;
import net.minecraft.client.renderer.RenderBlocks;
import net.minecraft.client.renderer.entity.RenderVillager;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

/**
 * Rendering for the block Villagers.
 * ブロック村民のTileEntityたちをレンダリングする
 */
@SideOnly(Side.CLIENT)
public final class TileEntityVillagerBlockRenderer extends TileEntitySpecialRenderer implements ISimpleBlockRenderingHandler
{
    /**
     * バニラの村民と同じ頭。
     */
    private ModelRenderer head;

    /**
     * コンストラクタです。バニラの村民モデルから頭パーツだけをもらいます。
     */
    public TileEntityVillagerBlockRenderer() {
        // The full vanilla model is built only to take its head part; the rest of the model is
        // dropped.
        ModelVillager villager = new ModelVillager(0.0F);
        head = villager.field_78191_a;
    }

    @Override
    public void func_147500_a(TileEntity tileEntity, double x, double y, double z, float partialTicks)
    {
        // インベントリからの描画 metaDataは3固定
        int metaData = 3;

        // With no tile entity, as in inventory drawing, metaData keeps its default of 3.
        if (tileEntity != null)
        {
            World worldClient = tileEntity.func_145831_w();
            // The block's metadata at the tile's coordinates becomes the number of quarter turns
            // applied to the head.
            metaData = worldClient.func_72805_g(tileEntity.field_145851_c, tileEntity.field_145848_d, tileEntity.field_145849_e);
        }

        // Tiles of another type still use the block's metadata but fall back to profession 0.
        if (tileEntity instanceof TileEntityVillager)
        {
            // ブロック設置場面
            TileEntityVillager villager = (TileEntityVillager)tileEntity;
            int profession = villager.getProfession();
            drawVillagerHead(x, y, z, metaData, profession);
        }
        else
        {
            // TileEntity無いとき
            drawVillagerHead(x, y, z, metaData, 0);
        }
    }

    /**
     * 村民の頭を描画する。インベントリでの描画でも利用されるようにしてある。
     * @param x worldX
     * @param y worldY
     * @param z worldZ
     * @param metaData ブロックの向き。90度単位の回転量になる。
     * @param profession 職業
     */
    public void drawVillagerHead(double x, double y, double z, int metaData, int profession)
    {
        ResourceLocation villagerTexture;

        // Professions 0 to 4 map to RenderVillager textures. Any other number is looked up in
        // VillagerRegistry, with RenderVillager.field_110903_f passed as the default.
        switch (profession)
        {
            case 0:
                villagerTexture = RenderVillager.field_110904_g;
                break;
            case 1:
                villagerTexture = RenderVillager.field_110908_h;
                break;
            case 2:
                villagerTexture = RenderVillager.field_110907_k;
                break;
            case 3:
                villagerTexture = RenderVillager.field_110905_l;
                break;
            case 4:
                villagerTexture = RenderVillager.field_110906_m;
                break;
            default:
                villagerTexture = VillagerRegistry.getVillagerSkin(profession, RenderVillager.field_110903_f);
        }

        // func_147499_a binds through field_147501_a. When this instance is only used by the item
        // renderer, nothing has set that field, so the global dispatcher is assigned first.
        if (field_147501_a == null)
        {
            field_147501_a = TileEntityRendererDispatcher.field_147556_a;
        }
        func_147499_a(villagerTexture);

        // Pushing the enable bit lets glPopAttrib undo the GL_RESCALE_NORMAL enable. The matrix
        // push keeps the translate and scale from leaking into later drawing.
        GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
        GL11.glPushMatrix();
        GL11.glEnable(GL12.GL_RESCALE_NORMAL);

        // 回転が入っているので、逆順に適応していく

        // ブロックの中央へ動かして
        GL11.glTranslated(x + 0.5D, y, z + 0.5D);

        final float scale = 0.335F;
        // Negating Y and Z flips the model axes, whose Y runs downward, so the head stands
        // upright. 0.335 shrinks it to fit inside the block.
        GL11.glScalef(scale, -scale, -scale);

        // The same shared head part is reused for every draw, so all three angles are set each
        // time to clear any earlier rotation.
        head.field_78795_f = 0.0F;
        // Yaw is metaData × π/2, for example 3 → about 4.712 radians.
        head.field_78796_g = metaData * ((float)Math.PI / 2F);
        head.field_78808_h = 0.0F;
        // The head is drawn at 0.3 per model unit, on top of the GL scale set above.
        head.func_78785_a(0.3F);
        GL11.glPopMatrix();
        GL11.glPopAttrib();
    }

    /**
     * Nothing is drawn here because the head is drawn through drawVillagerHead instead.
     */
    @Override
    public void renderInventoryBlock(Block block, int metadata, int modelId, RenderBlocks renderer) {
        // TileEntityの描画を使いまわすので何もしなくていい
    }

    /**
     * Returning false reports that no block geometry was added, so the placed block shows only
     * what func_147500_a draws.
     */
    @Override
    public boolean renderWorldBlock(IBlockAccess world, int x, int y, int z, Block block, int modelId, RenderBlocks renderer) {
        // TileEntityの描画を使いまわすのでfalse。
        return false;
    }

    @Override
    public boolean shouldRender3DInInventory(int modelId) {
        return true;
    }

    @Override
    public int getRenderId() {
        return BlockVillagerTrader.renderId;
    }
}
