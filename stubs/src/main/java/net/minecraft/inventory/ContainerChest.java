// Stand-in for Minecraft 1.7.10's ContainerChest: the chest's rows, then the player's inventory.
package net.minecraft.inventory;

import net.minecraft.entity.player.EntityPlayer;

public class ContainerChest extends Container {

    private final IInventory field_75155_e;

    public ContainerChest(IInventory playerInventory, IInventory chestInventory) {
        field_75155_e = chestInventory;
        for (int i = 0; i < chestInventory.func_70302_i_(); i++) {
            func_75146_a(new Slot(chestInventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
        }
        int top = 18 + (chestInventory.func_70302_i_() + 8) / 9 * 18 + 13;
        // Hotbar slots are numbered first here; the game adds them after the main rows.
        for (int i = 0; i < 36; i++) {
            func_75146_a(new Slot(playerInventory, i, 8 + i % 9 * 18, i < 9 ? top + 58 : top + (i / 9 - 1) * 18));
        }
    }

    public IInventory func_85151_d() {
        return field_75155_e;
    }

    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }
}
