// Stand-in for Minecraft 1.20.1's ContainerHelper (not the game's code): taking items out of a
// slot list, and saving and loading it as a list of tags with the slot, item id and count.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public final class ContainerHelper {
    private ContainerHelper() {}

    /**
     * Each entry holds only the slot, id and count, whereas Minecraft also saves a stack's tag
     * when it has one.
     */
    public static CompoundTag m_18973_(CompoundTag tag, List<ItemStack> items) {
        List<CompoundTag> saved = new ArrayList<>();
        for (int slot = 0; slot < items.size(); slot++) {
            ItemStack stack = items.get(slot);
            if (stack.m_41619_()) continue;
            CompoundTag entry = new CompoundTag();
            entry.put("Slot", slot);
            entry.put("id", ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString());
            entry.put("Count", stack.m_41613_());
            saved.add(entry);
        }
        tag.put("Items", saved);
        return tag;
    }

    @SuppressWarnings("unchecked")
    public static void m_18980_(CompoundTag tag, List<ItemStack> items) {
        if (!(tag.get("Items") instanceof List<?> saved)) return;
        for (CompoundTag entry : (List<CompoundTag>) saved) {
            int slot = (int) entry.get("Slot");
            if (slot >= 0 && slot < items.size()) {
                items.set(slot, new ItemStack(ForgeRegistries.ITEMS.getValue(ResourceLocation.parse((String) entry.get("id"))), (int) entry.get("Count")));
            }
        }
    }

    public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
        return slot >= 0 && slot < items.size() && !items.get(slot).m_41619_() && amount > 0 ? items.get(slot).split(amount) : ItemStack.f_41583_;
    }

    public static ItemStack m_18966_(List<ItemStack> items, int slot) {
        return slot >= 0 && slot < items.size() ? items.set(slot, ItemStack.f_41583_) : ItemStack.f_41583_;
    }
}
