// Stand-in for Minecraft 1.7.10's Gui: rectangles and textured quads go to the stand-in screen.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.IIcon;

import standin.Screen;

public class Gui {

    public static void func_73734_a(int left, int top, int right, int bottom, int color) {
        Screen.recordBox("rect", "", left, top, right, bottom, color);
    }

    protected void func_73733_a(int left, int top, int right, int bottom, int colorTop, int colorBottom) {
        // Fills with colorTop alone; Minecraft shades from colorTop to colorBottom.
        func_73734_a(left, top, right, bottom, colorTop);
    }

    protected void func_73730_a(int x1, int x2, int y, int color) {
        func_73734_a(Math.min(x1, x2), y, Math.max(x1, x2) + 1, y + 1, color);
    }

    protected void func_73728_b(int x, int y1, int y2, int color) {
        func_73734_a(x, Math.min(y1, y2) + 1, x + 1, Math.max(y1, y2), color);
    }

    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
        Tessellator t = Tessellator.field_78398_a;
        t.func_78382_b();
        // Two corners only, with u and v unused; Minecraft draws a four-vertex textured quad.
        t.func_78374_a(x, y + height, 0, 0, 0);
        t.func_78374_a(x + width, y, 0, 0, 0);
        t.func_78381_a();
    }

    public void func_94065_a(int x, int y, IIcon icon, int width, int height) {
        func_73729_b(x, y, 0, 0, width, height);
    }
}
