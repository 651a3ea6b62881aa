// Stand-in for Minecraft 1.7.10's ItemStack: item, count, damage, tag, display name and tooltip.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {

    private final Item field_151002_e;
    private final int field_77991_e;
    public NBTTagCompound field_77990_d;

    /**
     * count is dropped; the game's ItemStack stores it as the stack size.
     */
    public ItemStack(Item item, int count, int damage) {
        field_151002_e = item;
        field_77991_e = damage;
    }

    public static ItemStack func_77949_a(NBTTagCompound compound) {
        Item item = Item.func_150899_d(compound.func_74765_d("id"));
        ItemStack stack = new ItemStack(item, compound.func_74771_c("Count"), compound.func_74765_d("Damage"));
        if (compound.func_150297_b("tag", 10)) {
            stack.field_77990_d = compound.func_74775_l("tag");
        }
        return item == null ? null : stack;
    }

    public Item func_77973_b() {
        return field_151002_e;
    }

    public boolean func_77942_o() {
        return field_77990_d != null;
    }

    public NBTTagCompound func_77978_p() {
        return field_77990_d;
    }

    public void func_77982_d(NBTTagCompound tag) {
        field_77990_d = tag;
    }

    public String func_82833_r() {
        if (func_77942_o() && field_77990_d.func_74775_l("display").func_150297_b("Name", 8)) {
            return field_77990_d.func_74775_l("display").func_74779_i("Name");
        }
        return field_151002_e.func_77653_i(this);
    }

    /**
     * Only name and lore; the game's tooltip also adds enchantments and attribute modifiers, and
     * italicizes a custom name.
     */
    public List func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        if (func_77942_o()) {
            net.minecraft.nbt.NBTTagList lore = field_77990_d.func_74775_l("display").func_150295_c("Lore", 8);
            for (int i = 0; i < lore.func_74745_c(); i++) {
                lines.add("§5§o" + lore.func_150307_f(i));
            }
        }
        return lines;
    }
}
