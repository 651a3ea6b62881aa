// Stand-in for the maker's library: draws a string of a custom font at a pixel size, through the game's font.
package su.ixneren.lib.api.fonts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;

import org.lwjgl.opengl.GL11;

public class CustomFontRenderer {

    public static void drawString(FontTypes font, String text, float x, float y, float size, int color, PlaceType place) {
        FontRenderer renderer = Minecraft.func_71410_x().field_71466_p;
        float scale = size / renderer.field_78288_b;
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(scale, scale, 1);
        renderer.func_78276_b(text, place == PlaceType.CENTERED ? -renderer.func_78256_a(text) / 2 : 0, 0, color);
        GL11.glPopMatrix();
    }
}
