// Stand-in for Minecraft 1.7.10's Tessellator: each drawn quad is recorded with the bound texture.
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.TextureManager;

import standin.Screen;

public class Tessellator {

    public static final Tessellator field_78398_a = new Tessellator();
    private double minX, minY, maxX, maxY;

    public void func_78382_b() {
        minX = minY = Double.MAX_VALUE;
        maxX = maxY = -Double.MAX_VALUE;
    }

    public void func_78374_a(double x, double y, double z, double u, double v) {
        minX = Math.min(minX, x);
        minY = Math.min(minY, y);
        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, y);
    }

    /**
     * One box spans every vertex since the start; the game draws each quad.
     */
    public int func_78381_a() {
        Screen.recordBox("quad", TextureManager.bound, (float) minX, (float) minY, (float) maxX, (float) maxY, 0xFFFFFF);
        return 0;
    }
}
