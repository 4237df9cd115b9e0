// Stand-in of the host (Minecraft), not the real code: only what the mod and its start call.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Random;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class EntityLivingBase extends Entity {
	public EntityLivingBase(World world) { super(world); }

	public Random func_70681_au() { return field_70146_Z; }
	public ItemStack func_70694_bm() { return null; }
	public void func_70636_d() {}

	/** Dies: its drops, as LivingDropsEvent on the Forge bus leaves them, fall into the world. */
	public void func_70645_a(DamageSource source) {
		ArrayList<EntityItem> drops = new ArrayList<EntityItem>();
		MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops));
		for (EntityItem drop : drops) field_70170_p.func_72838_d(drop);
		func_70106_y();
	}
}
