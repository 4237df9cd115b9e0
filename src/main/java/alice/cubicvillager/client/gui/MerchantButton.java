/*
 * Draws a 12 by 19 arrow button from the vanilla merchant GUI texture, picking the sprite by
 * enabled state, hover and direction.
 */
package alice.cubicvillager.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiMerchant;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public final class MerchantButton extends GuiButton
{
    private final boolean isNextButton;

    public MerchantButton(int id, int x, int y, boolean isNext)
    {
        super(id, x, y, 12, 19, "");
        isNextButton = isNext;
    }

    /**
     * The sprite column starts at 176 and moves one button width per state: 188 when hovered and
     * 200 when disabled, with disabled taking precedence over hover. Next buttons use row 0 and
     * previous buttons row 19, so a disabled previous button reads from (200, 19). The
     * current-colour attribute is pushed so the white tint does not leak out.
     */
    @SuppressWarnings("static-access")
	public void func_146112_a(Minecraft mc, int xCursor, int yCursor)
    {
        if (this.field_146125_m)
        {
            mc.func_110434_K().func_110577_a(GuiMerchant.field_147038_v);
            GL11.glPushAttrib(GL11.GL_CURRENT_BIT);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            boolean hovered = 	xCursor >= this.field_146128_h &&
            				yCursor >= this.field_146129_i &&
            				xCursor < this.field_146128_h + this.field_146120_f &&
            				yCursor < this.field_146129_i + this.field_146121_g;
            
            int yTexturePos = 0;
            int xTexturePos = 176;
            
            if (!this.field_146124_l)
            {
                xTexturePos += this.field_146120_f * 2;
            }
            else if (hovered)
            {
                xTexturePos += this.field_146120_f;
            }
            
            if (!this.isNextButton)
            {
                yTexturePos += this.field_146121_g;
            }
            
            this.func_73729_b(this.field_146128_h, this.field_146129_i, xTexturePos, yTexturePos, this.field_146120_f, this.field_146121_g);
            GL11.glPopAttrib();
        }
    }
}
