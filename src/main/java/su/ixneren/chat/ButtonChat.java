/*
 * Draws one chat-tab button and switches tabs through it. The button stores no selection state:
 * each draw compares MetaChat.current with its own ChatType to pick the background and text
 * colours. Its func_146118_a override hands the type to MetaChat.changeTab.
 */
package su.ixneren.chat;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

import org.lwjgl.opengl.GL11;

import su.ixneren.lib.api.fonts.CustomFontRenderer;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.api.fonts.PlaceType;

public class ButtonChat extends GuiButton {

    private final MetaChat.ChatType type;
    /**
     * These colours are static, so every tab button shares them; only the active-versus-hover
     * choice differs per button.
     */
    private static Color back = new Color(0xB2000000, true),
        backActive = new Color(0x153F15),
        textDef = new Color(0xFFFFFF),
        textHover = new Color(0xFFFF55),
        textActive = new Color(0x55FF55);

    public ButtonChat(int id, int x, int y, int w, int h, String label, MetaChat.ChatType type) {
        super(id, x, y, w, h, label);
        this.type = type;
    }

    @Override
    public void func_146112_a(Minecraft mc, int mx, int my) {
        boolean active = MetaChat.current == type;


        Color back = active ? backActive : ButtonChat.back;
        func_73733_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, back.getRGB(), back.getRGB());

        // The hit test includes the left and top edges and excludes the right and bottom ones,
        // where the right edge is field_146128_h + field_146120_f.
        field_146123_n = mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;

        // hover is true whenever func_146114_a returns anything other than 1 for the hit flag. In
        // the next line the active colour wins over hover, so a selected tab never shows the hover
        // colour.
        boolean hover = func_146114_a(field_146123_n) != 1;

        Color colorText = active ? textActive : hover ? textHover : textDef;

        GL11.glPushMatrix();

        // The text is drawn at the origin after moving 2 units right of the button's left edge and
        // scaling by 0.2, so every length the renderer uses shrinks fivefold. The push and pop
        // keep this transform from reaching later drawing.
        GL11.glTranslatef(field_146128_h + 2, field_146129_i, 0);
        float size = 0.2f;
        GL11.glScalef(size, size, size);
        CustomFontRenderer.drawString(FontTypes.minecraftFive, field_146126_j, 0, 0, 36, colorText.getRGB(), PlaceType.DEFAULT);

        GL11.glPopMatrix();
    }

    @Override
    public void func_146118_a(int mouseX, int mouseY) {
        super.func_146118_a(mouseX, mouseY);
        // This runs after the superclass handling with the same mouse coordinates. From then on,
        // MetaChat.getList returns this tab's lines.
        MetaChat.changeTab(type);
    }
}
