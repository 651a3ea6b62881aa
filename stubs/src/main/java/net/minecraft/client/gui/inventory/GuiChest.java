// Stand-in for Minecraft 1.7.10's GuiChest; the two inventories are opened as the mod's access transformer does.
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.IInventory;
import net.minecraft.util.ResourceLocation;

public class GuiChest extends GuiContainer {

    public IInventory field_147016_v;
    public IInventory field_147015_w;

    public GuiChest(IInventory playerInventory, IInventory chestInventory) {
        super(new ContainerChest(playerInventory, chestInventory));
        field_147016_v = playerInventory;
        field_147015_w = chestInventory;
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        field_146297_k.func_110434_K().func_110577_a(new ResourceLocation("textures/gui/container/generic_54.png"));
        // Fixed 166 pixels high; the game's GuiChest uses 114 plus 18 per chest row.
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }
}
