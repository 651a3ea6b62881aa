// Stand-in for Minecraft 1.7.10's GuiScreen with Forge's init event and hovering text.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen extends Gui {

    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    public List field_146292_n = new ArrayList();
    public FontRenderer field_146289_q;
    private GuiButton field_146290_a;

    public void func_146280_a(Minecraft mc, int width, int height) {
        field_146297_k = mc;
        field_146289_q = mc.field_71466_p;
        field_146294_l = width;
        field_146295_m = height;
        // No InitGuiEvent.Pre is posted here, so nothing can skip func_73866_w_ as Forge allows.
        field_146292_n.clear();
        func_73866_w_();
        MinecraftForge.EVENT_BUS.post(new GuiScreenEvent.InitGuiEvent.Post(this, field_146292_n));
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : field_146292_n) {
            ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
        }
    }

    protected void func_73869_a(char character, int key) {
        if (key == 1) {
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (button != 0) return;
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            GuiButton b = (GuiButton) o;
            if (b.func_146116_c(field_146297_k, mouseX, mouseY)) {
                field_146290_a = b;
                // No ActionPerformedEvent Pre or Post and no click sound here, unlike Forge's
                // GuiScreen.
                func_146284_a(b);
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (field_146290_a != null && state == 0) {
            field_146290_a.func_146118_a(mouseX, mouseY);
            field_146290_a = null;
        }
    }

    protected void func_146284_a(GuiButton button) {
    }

    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        if (Mouse.getEventButtonState()) {
            func_73864_a(x, y, Mouse.getEventButton());
        } else {
            func_146286_b(x, y, Mouse.getEventButton());
        }
    }

    public void func_146282_l() {
        func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
    }

    protected void drawHoveringText(List lines, int x, int y, FontRenderer font) {
        for (int i = 0; i < lines.size(); i++) {
            // Text only, without Minecraft's tooltip background or moving the box to stay on
            // screen.
            font.func_78261_a((String) lines.get(i), x + 12, y - 12 + i * 10, -1);
        }
    }
}
