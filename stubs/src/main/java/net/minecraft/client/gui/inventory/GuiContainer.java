// Stand-in for Minecraft 1.7.10's GuiContainer: background, buttons, slot items, slot clicks as window clicks.
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public abstract class GuiContainer extends GuiScreen {

    protected static RenderItem field_146296_j = new RenderItem();
    protected int field_146999_f = 176, field_147000_g = 166, field_147003_i, field_147009_r;
    public final Container field_147002_h;

    public GuiContainer(Container container) {
        field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        GL11.glPushMatrix();
        GL11.glTranslatef(field_147003_i, field_147009_r, 0);
        for (Object slot : field_147002_h.field_75151_b) {
            func_146977_a((Slot) slot);
        }
        GL11.glPopMatrix();
        Slot hovered = func_146975_c(mouseX, mouseY);
        if (hovered != null && hovered.func_75216_d()) {
            func_146285_a(hovered.func_75211_c(), mouseX, mouseY);
        }
    }

    /** Draws a slot's item; opened to subclasses in the stand-in. */
    protected void func_146977_a(Slot slot) {
        if (slot.func_75216_d()) {
            // Only the item; the game's class also draws the stack size and damage bar.
            field_146296_j.func_82406_b(field_146289_q, field_146297_k.func_110434_K(), slot.func_75211_c(), slot.field_75223_e, slot.field_75221_f);
        }
    }

    /** The slot under the mouse; opened to subclasses in the stand-in. */
    protected Slot func_146975_c(int mouseX, int mouseY) {
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            int x = mouseX - field_147003_i - slot.field_75223_e, y = mouseY - field_147009_r - slot.field_75221_f;
            // Exactly the 16-pixel square; the game's class also counts a one-pixel margin around
            // each slot.
            if (x >= 0 && y >= 0 && x < 16 && y < 16) return slot;
        }
        return null;
    }

    protected void func_146285_a(ItemStack stack, int mouseX, int mouseY) {
        drawHoveringText(stack.func_82840_a(field_146297_k.field_71439_g, false), mouseX, mouseY, field_146289_q);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);
        Slot slot = func_146975_c(mouseX, mouseY);
        if (slot != null) {
            // Always mode 0; the game's class uses mode 1 for shift-clicks and slot -999 outside
            // the window.
            func_146984_a(slot, slot.field_75222_d, button, 0);
        }
    }

    protected void func_146984_a(Slot slot, int slotId, int button, int mode) {
        field_146297_k.field_71442_b.func_78753_a(field_147002_h.field_75152_c, slotId, button, mode, field_146297_k.field_71439_g);
    }
}
