/*
 * Chest-style screen for lotteries: ILotterySlot slots are drawn at their own size, with a
 * background step taken from the stack's tag and an optional custom icon, and they are hit-tested
 * before ordinary slots. Subclasses add slots through addSlot and addPlayerSlots, draw on top in
 * drawScreen and can use the lore, tooltip and scaled-text helpers.
 */
package su.ixneren.chat.lottery.type;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;
import su.ixneren.lib.api.gui.utils.RenderUtils;

/**
 * Экран лотереи поверх сундука: слоты своего размера, свои подсказки и иконки
 */
public abstract class ILottery extends GuiContainer {

    public ILottery(ILotteryContainer container) {
        super(container);
    }

    public abstract ILottery create(IInventory container, EntityPlayer player);

    /**
     * The cast throws ClassCastException if field_147002_h holds a Container other than an
     * ILotteryContainer.
     */
    protected ILotteryContainer getContainer() {
        return (ILotteryContainer) field_147002_h;
    }

    public Slot addSlot(Slot slot) {
        return getContainer().addSlot(slot);
    }

    /**
     * Adds 27 slots for inventory indices 9 to 35 in three rows of nine at an 18-pixel pitch, then
     * indices 0 to 8 in one row 58 below y. For example, i = 10 gives index 19 at (x + 18, y +
     * 18).
     */
    public void addPlayerSlots(InventoryPlayer inventory, int x, int y) {
        for (int i = 0; i < 27; i++) {
            addSlot(new Slot(inventory, i + 9, x + i % 9 * 18, y + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            addSlot(new Slot(inventory, i, x + i * 18, y + 58));
        }
    }

    public void drawScreen(int x, int y) {
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        super.func_73863_a(x, y, partialTicks);
        drawScreen(x, y);
    }

    @Override
    protected void func_146977_a(Slot slot) {
        if (!(slot instanceof ILotterySlot)) {
            super.func_146977_a(slot);
            return;
        }
        ILotterySlot lotterySlot = (ILotterySlot) slot;
        ItemStack stack = slot.func_75211_c();

        // Drawing is moved to the slot's position fields, the same ones isMouseOverSlot offsets,
        // so everything below draws at 0, 0. The pop undoes this before the next slot.
        GL11.glPushMatrix();
        GL11.glTranslatef(slot.field_75223_e, slot.field_75221_f, 0);
        if (stack != null && stack.func_77942_o()) {
            lotterySlot.renderBackgroundColor(stack.func_77978_p(), this);
        }
        // A custom icon takes the place of the stack picture; otherwise a stack is drawn at the
        // slot's width and height, and an empty slot with no custom icon draws nothing.
        if (lotterySlot.hasCustomRenderIcon()) {
            field_146297_k.func_110434_K().func_110577_a(lotterySlot.toBindIcon());
            func_94065_a(0, 0, lotterySlot.getIconToRender(), lotterySlot.getWidth(), lotterySlot.getHeight());
        } else if (stack != null) {
            RenderUtils.drawGuiItemNoDepthTest(stack, 0, 0, lotterySlot.getWidth(), lotterySlot.getHeight());
        }
        GL11.glPopMatrix();
    }

    /**
     * Lottery slots are tested first, each with its own size, and the first one in slot-list order
     * that contains the point wins. The superclass lookup runs only when none does.
     */
    @Override
    protected Slot func_146975_c(int x, int y) {
        for (Object slot : field_147002_h.field_75151_b) {
            if (slot instanceof ILotterySlot && ((ILotterySlot) slot).isMouseOverSlot(field_147003_i, field_147009_r, x, y)) {
                return (Slot) slot;
            }
        }
        return super.func_146975_c(x, y);
    }

    @Override
    protected void func_146285_a(ItemStack stack, int x, int y) {
        drawHoveringText(getToolTip(stack), x, y, field_146289_q);
    }

    public List<String> getToolTip(ItemStack stack) {
        return stack.func_82840_a(field_146297_k.field_71439_g, false);
    }

    /**
     * Copies the string entries of the display compound's Lore list in order. A null stack, or one
     * that fails func_77942_o, gives an empty list.
     */
    public List<String> getLore(ItemStack stack) {
        List<String> lore = new ArrayList<>();
        if (stack == null || !stack.func_77942_o()) {
            return lore;
        }
        NBTTagList list = stack.func_77978_p().func_74775_l("display").func_150295_c("Lore", Constants.NBT.TAG_STRING);
        for (int i = 0; i < list.func_74745_c(); i++) {
            lore.add(list.func_150307_f(i));
        }
        return lore;
    }

    public void renderString(FontTypes font, String text, float x, float y, float size, float scale, Color color) {
        renderString(font, text, x, y, size, scale, color, true);
    }

    /**
     * Translating before scaling keeps x and y as unscaled positions, so the text grows from that
     * point. color.getRGB() carries the alpha.
     */
    public void renderString(FontTypes font, String text, float x, float y, float size, float scale, Color color, boolean centered) {
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, scale);
        CustomFontRenderer.drawString(font, text, 0, 0, size, color.getRGB(), centered ? PlaceType.CENTERED : PlaceType.DEFAULT);
        GL11.glPopMatrix();
    }

    /**
     * These overrides only call the superclass, with public access, so code holding this screen
     * can draw tooltips, lines and gradients. Such code includes a slot's renderBackgroundColor.
     */
    @Override
    public void drawHoveringText(List lines, int x, int y, FontRenderer font) {
        super.drawHoveringText(lines, x, y, font);
    }

    @Override
    public void func_73730_a(int x1, int x2, int y, int color) {
        super.func_73730_a(x1, x2, y, color);
    }

    @Override
    public void func_73728_b(int x, int y1, int y2, int color) {
        super.func_73728_b(x, y1, y2, color);
    }

    @Override
    public void func_73733_a(int left, int top, int right, int bottom, int colorTop, int colorBottom) {
        super.func_73733_a(left, top, right, bottom, colorTop, colorBottom);
    }
}
