// Stand-in of the host (FML), not the real code: only what the mod and its start call.
package cpw.mods.fml.common.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.passive.EntityVillager;
import net.minecraft.util.ResourceLocation;

/** Professions beyond the five vanilla ones, each with its skin. */
public class VillagerRegistry {
	private static final VillagerRegistry INSTANCE = new VillagerRegistry();
	private final Map<Integer, ResourceLocation> skins = new HashMap<Integer, ResourceLocation>();

	public static VillagerRegistry instance() { return INSTANCE; }

	public void registerVillagerSkin(int id, ResourceLocation skin) { skins.put(id, skin); }

	public static ResourceLocation getVillagerSkin(int id, ResourceLocation defaultSkin) {
		ResourceLocation skin = INSTANCE.skins.get(id);
		return skin == null ? defaultSkin : skin;
	}

	/** Gives the villager a random profession, vanilla or registered. */
	public static void applyRandomTrade(EntityVillager villager, Random rand) {
		List<Integer> ids = new ArrayList<Integer>(INSTANCE.skins.keySet());
		int pick = rand.nextInt(5 + ids.size());
		villager.func_70938_b(pick < 5 ? pick : ids.get(pick - 5));
	}
}
