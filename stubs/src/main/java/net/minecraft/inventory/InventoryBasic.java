// Stand-in for Minecraft 1.7.10's InventoryBasic: a titled inventory, as a server's chest window.
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public class InventoryBasic implements IInventory {

    private final String field_70483_a;
    private final ItemStack[] field_70482_c;

    /**
     * customName is ignored; the game's class stores it as a custom-name flag.
     */
    public InventoryBasic(String title, boolean customName, int size) {
        field_70483_a = title;
        field_70482_c = new ItemStack[size];
    }

    public int func_70302_i_() {
        return field_70482_c.length;
    }

    public ItemStack func_70301_a(int slot) {
        return slot >= 0 && slot < field_70482_c.length ? field_70482_c[slot] : null;
    }

    public void func_70299_a(int slot, ItemStack stack) {
        field_70482_c[slot] = stack;
    }

    public String func_145825_b() {
        return field_70483_a;
    }
}
