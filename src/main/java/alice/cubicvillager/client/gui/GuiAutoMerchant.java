/*
 * Client trading screen for a villager block: it draws the selected recipe's input and result
 * icons over the villager texture, and its arrow buttons change the selected index. The index is
 * stored on the tile and sent to the server as a ChangeTradeMessage. Each tick the buttons are
 * re-enabled against the recipe list's bounds and the index is reloaded from the tile.
 */
package alice.cubicvillager.client.gui;

import alice.cubicvillager.CommonProxy;
import alice.cubicvillager.CubicVillager;
import alice.cubicvillager.inventory.ContainerAutoMerchant;
import alice.cubicvillager.network.ChangeTradeMessage;
import alice.cubicvillager.tileentity.TileEntityVillager;

import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.List;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.StatCollector;
import net.minecraft.village.MerchantRecipe;
import net.minecraft.village.MerchantRecipeList;
import net.minecraft.world.World;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

@SideOnly(Side.CLIENT)
public final class GuiAutoMerchant extends GuiContainer
{
	private static final ResourceLocation guiTrading = new ResourceLocation("textures/gui/container/villager.png");
	/**
	 * Index into the villager's recipe list; it is written to the tile on each button press and
	 * read back from the tile every tick.
	 */
	private int currentRecipeIndex;
	private String guiCaption;
	private String inventoryCaption;
	private TileEntityVillager villager;
	private MerchantButton nextRecipeButtonIndex;
	private MerchantButton previousRecipeButtonIndex;
	/**
	 * Set in func_73866_w_, so button presses depend on the screen having been initialised.
	 */
	private SimpleNetworkWrapper netWrapper;

	public GuiAutoMerchant(InventoryPlayer playerInventory, TileEntityVillager _villager, World world)
	{
		super(new ContainerAutoMerchant(playerInventory, _villager, world));
		
		this.currentRecipeIndex = _villager.getTradeIndex();
		this.villager = _villager;
		this.guiCaption = StatCollector.func_74838_a("container.VillagerBlock");
		this.inventoryCaption = StatCollector.func_74838_a("container.inventory");
	}

	/**
	 * The arrows move the index by one step; any other button re-sends the current index
	 * unchanged.
	 */
	@Override
	protected void func_146284_a(GuiButton button)
	{
		if (button == this.nextRecipeButtonIndex)
        {
			++this.currentRecipeIndex;
        }
		else if (button == this.previousRecipeButtonIndex)
        {
			--this.currentRecipeIndex;
        }
		
		villager.setTradeIndex(currentRecipeIndex);
		this.netWrapper.sendToServer(new ChangeTradeMessage(villager, this.currentRecipeIndex));
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		this.field_146297_k.field_71446_o.func_110577_a(guiTrading);
		// Top-left corner of the centred panel; for example, a screen width of 400 and a panel
		// width of 176 give (400 - 176) / 2 = 112.
		int xCenter = (this.field_146294_l - this.field_146999_f) / 2;
		int yCenter = (this.field_146295_m - this.field_147000_g) / 2;
		this.func_73729_b(xCenter, yCenter, 0, 0, this.field_146999_f, this.field_147000_g);
		MerchantRecipeList merchantrecipelist = this.villager.func_70934_b(this.field_146297_k.field_71439_g);
		
		if (merchantrecipelist != null && !merchantrecipelist.isEmpty())
		{
		}
	}

	/**
	 * Centres the title across the panel at y 6 and puts the inventory label 94 pixels above the
	 * panel's bottom, in panel coordinates.
	 */
	@Override
	protected void func_146979_b(int mouseX, int mouseY)
	{
		this.field_146289_q.func_78276_b(this.guiCaption, (this.field_146999_f - this.field_146289_q.func_78256_a(this.guiCaption)) / 2, 6, 4210752);
		this.field_146289_q.func_78276_b(this.inventoryCaption, 8, this.field_147000_g - 94, 4210752);
	}
	
    /**
     * Draws the first input at panel offset 36, the optional second input at 62 and the result at
     * 120, all on row 24. The item z level of 100 lifts the icons above the background and is
     * reset afterward. A tooltip shows for the first 16 by 16 slot under the mouse, checked in the
     * order first input, second input, result.
     */
    @Override
	public void func_73863_a(int mouseX, int mouseY, float partialTick)
    {
        super.func_73863_a(mouseX, mouseY, partialTick);
        MerchantRecipeList merchantrecipelist = villager.func_70934_b(this.field_146297_k.field_71439_g);

        if (merchantrecipelist != null && !merchantrecipelist.isEmpty())
        {
            int xCenter = (this.field_146294_l - this.field_146999_f) / 2;
            int yCenter = (this.field_146295_m - this.field_147000_g) / 2;
            MerchantRecipe recipe = (MerchantRecipe)merchantrecipelist.get(currentRecipeIndex);
            ItemStack[] slot = new ItemStack[3];
            slot[0] = recipe.func_77394_a();
            slot[1] = recipe.func_77396_b();
            slot[2] = recipe.func_77397_d();
            
            GL11.glPushMatrix();
            
            // Saving the enable bits lets glPopAttrib undo the lighting and rescale-normal changes
            // made for item drawing.
            GL11.glPushAttrib(GL11.GL_ENABLE_BIT);
            RenderHelper.func_74520_c();
            GL11.glEnable(GL12.GL_RESCALE_NORMAL);
            this.field_146296_j.field_77023_b = 100.0F;
            
            this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.field_71446_o, slot[0], xCenter + 36, yCenter + 24);
            this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.field_71446_o, slot[0], xCenter + 36, yCenter + 24);

            if (slot[1] != null)
            {
            	this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.field_71446_o, slot[1], xCenter + 62, yCenter + 24);
            	this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.field_71446_o, slot[1], xCenter + 62, yCenter + 24);
            }
            
            this.field_146296_j.func_82406_b(this.field_146289_q, this.field_146297_k.field_71446_o, slot[2], xCenter + 120, yCenter + 24);
            this.field_146296_j.func_77021_b(this.field_146289_q, this.field_146297_k.field_71446_o, slot[2], xCenter + 120, yCenter + 24);

            this.field_146296_j.field_77023_b = 0.0F;
            GL11.glDisable(GL11.GL_LIGHTING);

            if (this.func_146978_c(36, 24, 16, 16, mouseX, mouseY))
            {
            	this.func_146285_a(slot[0], mouseX, mouseY);
            }
            else if (slot[1] != null && this.func_146978_c(62, 24, 16, 16, mouseX, mouseY))
            {
            	this.func_146285_a(slot[1], mouseX, mouseY);
            }
            else if (this.func_146978_c(120, 24, 16, 16, mouseX, mouseY))
            {
            	this.func_146285_a(slot[2], mouseX, mouseY);
            }

            RenderHelper.func_74519_b();
            GL11.glPopAttrib();
            
            GL11.glPopMatrix();
        }
    }
    
    @SuppressWarnings("unchecked")
	List<GuiButton> cast(List list)
	{
    	return (List<GuiButton>)list;
	}

	/**
	 * Runs on every initialisation: it fetches the proxy's network wrapper and places the next
	 * arrow at panel offset 147 and the previous arrow at 17, both on row 23. Both start disabled
	 * until the next tick update enables them.
	 */
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		CommonProxy proxy = CubicVillager.getProxy();
		this.netWrapper = proxy.simpleNetWrapper;
        int xCenter = (this.field_146294_l - this.field_146999_f) / 2;
        int yCenter = (this.field_146295_m - this.field_147000_g) / 2;
        this.nextRecipeButtonIndex = new MerchantButton(1, xCenter + 147, yCenter + 23, true);
        this.previousRecipeButtonIndex = new MerchantButton(2, xCenter + 17, yCenter + 23, false);

        // The button list is raw-typed, so it is cast before adding.
        List<GuiButton> _buttonList = this.cast(this.field_146292_n);
        _buttonList.add(this.nextRecipeButtonIndex);
        _buttonList.add(this.previousRecipeButtonIndex);
        
        this.nextRecipeButtonIndex.field_146124_l = false;
        this.previousRecipeButtonIndex.field_146124_l = false;
	}

	/**
	 * Next is enabled only below the last index and previous only above 0; with 3 recipes at index
	 * 2, only previous is enabled. The index is reloaded from the tile afterward, so a change
	 * arriving there shows in the buttons one tick later.
	 */
	@Override
	public void func_73876_c()
	{
        super.func_73876_c();
        MerchantRecipeList merchantrecipelist = villager.func_70934_b(this.field_146297_k.field_71439_g);

        if (merchantrecipelist != null)
        {
            this.nextRecipeButtonIndex.field_146124_l = this.currentRecipeIndex < merchantrecipelist.size() - 1;
            this.previousRecipeButtonIndex.field_146124_l = this.currentRecipeIndex > 0;
        }
        
        this.currentRecipeIndex = villager.getTradeIndex();
	}
}
