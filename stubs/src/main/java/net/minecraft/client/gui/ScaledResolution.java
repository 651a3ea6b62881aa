// Stand-in for Minecraft 1.7.10's ScaledResolution: the automatic GUI scale.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class ScaledResolution {

    private int scaleFactor = 1;
    private final int width, height;

    public ScaledResolution(Minecraft mc, int width, int height) {
        // Always automatic; the game's class also honours the GUI scale setting.
        while (width / (scaleFactor + 1) >= 320 && height / (scaleFactor + 1) >= 240) {
            scaleFactor++;
        }
        this.width = width / scaleFactor;
        this.height = height / scaleFactor;
    }

    public int func_78325_e() {
        return scaleFactor;
    }

    public int func_78326_a() {
        return width;
    }

    public int func_78328_b() {
        return height;
    }
}
