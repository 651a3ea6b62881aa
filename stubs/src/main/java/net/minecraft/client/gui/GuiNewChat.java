// Stand-in for Minecraft 1.7.10's GuiNewChat, keeping the game's shape where the mod's mixin hangs on it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;

import org.lwjgl.opengl.GL11;

public class GuiNewChat extends Gui {

    private final Minecraft field_146247_f;
    private final List field_146248_g = new ArrayList();
    private final List field_146252_h = new ArrayList();
    private final List field_146253_i = new ArrayList();
    private int field_146250_j;
    private boolean field_146251_k;

    public GuiNewChat(Minecraft mc) {
        field_146247_f = mc;
    }

    public void func_146230_a(int updateCounter) {
        int lines = func_146232_i();
        boolean open = func_146241_e();
        float scale = func_146244_h();
        int width = MathHelper.func_76123_f(func_146228_f() / scale);
        GL11.glPushMatrix();
        GL11.glTranslatef(2.0F, 20.0F, 0.0F);
        GL11.glScalef(scale, scale, 1.0F);
        for (int i = 0; i + field_146250_j < field_146253_i.size() && i < lines; i++) {
            ChatLine line = (ChatLine) field_146253_i.get(i + field_146250_j);
            int age = updateCounter - line.func_74540_b();
            if (age < 200 || open) {
                // Fixed full alpha here; Minecraft fades each line out as its age nears 200.
                int alpha = 255;
                int y = -i * 9;
                func_73734_a(0, y - 9, width + 4, y, alpha / 2 << 24);
                String text = line.func_151461_a().func_150254_d();
                field_146247_f.field_71466_p.func_78261_a(text, 0, y - 8, 16777215 + (alpha << 24));
            }
        }
        GL11.glPopMatrix();
    }

    public void func_146231_a() {
        field_146253_i.clear();
        field_146252_h.clear();
        field_146248_g.clear();
    }

    public void func_146227_a(IChatComponent component) {
        func_146234_a(component, 0);
    }

    public void func_146234_a(IChatComponent component, int id) {
        func_146237_a(component, id, field_146247_f.field_71456_v.func_73834_c(), false);
    }

    public void func_146237_a(IChatComponent component, int id, int updateCounter, boolean refresh) {
        if (id != 0) {
            func_146242_c(id);
        }
        // Added whole, without wrapping to the chat width, and neither list is capped; Minecraft
        // wraps lines and keeps at most 100 in each.
        field_146253_i.add(0, new ChatLine(updateCounter, component, id));
        if (!refresh) {
            field_146252_h.add(0, new ChatLine(updateCounter, component, id));
        }
    }

    public void func_146245_b() {
        field_146253_i.clear();
        func_146240_d();
        for (int i = field_146252_h.size() - 1; i >= 0; i--) {
            ChatLine line = (ChatLine) field_146252_h.get(i);
            func_146237_a(line.func_151461_a(), line.func_74539_c(), line.func_74540_b(), true);
        }
    }

    public void func_146240_d() {
        field_146250_j = 0;
        field_146251_k = false;
    }

    public void func_146229_b(int amount) {
        field_146250_j += amount;
        int size = field_146253_i.size();
        if (field_146250_j > size - func_146232_i()) {
            field_146250_j = size - func_146232_i();
        }
        if (field_146250_j <= 0) {
            field_146250_j = 0;
            field_146251_k = false;
        }
    }

    public IChatComponent func_146236_a(int mouseX, int mouseY) {
        // Always null here, so clicks and hovers on chat find nothing; Minecraft returns the
        // component under the mouse.
        return null;
    }

    public void func_146242_c(int id) {
        field_146253_i.removeIf(line -> ((ChatLine) line).func_74539_c() == id);
    }

    public boolean func_146241_e() {
        return field_146247_f.field_71462_r instanceof GuiChat;
    }

    public int func_146228_f() {
        // Fixed values here and below; Minecraft takes chat width, height and scale from the chat
        // settings.
        return 320;
    }

    public int func_146246_g() {
        return func_146241_e() ? 180 : 90;
    }

    public float func_146244_h() {
        return 1.0F;
    }

    public int func_146232_i() {
        return func_146246_g() / 9;
    }

    protected String func_146235_b(String text) {
        return text;
    }

    /** The scroll position, for the stand-in's callers. */
    public int getScroll() {
        return field_146250_j;
    }
}
