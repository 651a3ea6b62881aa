// Stand-in for Minecraft 1.7.10's RenderItem: an item drawn in a GUI is recorded by its name.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.ItemStack;

import standin.Screen;

public class RenderItem {

    public void func_82406_b(FontRenderer font, TextureManager textures, ItemStack stack, int x, int y) {
        Screen.record("item", stack.func_82833_r(), x, y, 0xFFFFFF);
    }
}
