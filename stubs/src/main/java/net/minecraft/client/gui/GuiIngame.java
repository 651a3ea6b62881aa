// Stand-in for Minecraft 1.7.10's GuiIngame: the overlay that holds and draws the chat.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class GuiIngame extends Gui {

    private final GuiNewChat field_73840_e;
    private int field_73837_f;

    private final Minecraft field_73839_d;

    public GuiIngame(Minecraft mc) {
        field_73839_d = mc;
        field_73840_e = new GuiNewChat(mc);
    }

    public GuiNewChat func_146158_b() {
        return field_73840_e;
    }

    public int func_73834_c() {
        return field_73837_f;
    }

    /**
     * Only the chat is drawn, and field_73837_f never advances, so chat lines never fade.
     */
    public void func_73830_a(float partialTicks, boolean hasScreen, int mouseX, int mouseY) {
        ScaledResolution res = new ScaledResolution(field_73839_d, field_73839_d.field_71443_c, field_73839_d.field_71440_d);
        GL11.glPushMatrix();
        GL11.glTranslatef(0, res.func_78328_b() - 48, 0);
        field_73840_e.func_146230_a(field_73837_f);
        GL11.glPopMatrix();
    }
}
