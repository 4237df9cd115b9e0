// Stand-in of the host (Forge), not the real code: only what the mod and its start call.
package net.minecraftforge.event.entity.living;

import cpw.mods.fml.common.eventhandler.Event;

import java.util.ArrayList;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.util.DamageSource;

public class LivingDropsEvent extends Event {
	public final EntityLivingBase entityLiving;
	public final DamageSource source;
	public final ArrayList<EntityItem> drops;

	public LivingDropsEvent(EntityLivingBase entity, DamageSource source, ArrayList<EntityItem> drops) {
		this.entityLiving = entity;
		this.source = source;
		this.drops = drops;
	}
}
