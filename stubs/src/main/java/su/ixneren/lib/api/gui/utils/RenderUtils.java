// Stand-in for the maker's library: draws an item at a given size through the game's item renderer.
package su.ixneren.lib.api.gui.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.RenderItem;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class RenderUtils {

    private static final RenderItem renderItem = new RenderItem();

    public static void drawGuiItemNoDepthTest(ItemStack stack, int x, int y, float width, float height) {
        Minecraft mc = Minecraft.func_71410_x();
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 0);
        GL11.glScalef(width / 16, height / 16, 1);
        renderItem.func_82406_b(mc.field_71466_p, mc.func_110434_K(), stack, 0, 0);
        GL11.glPopMatrix();
    }
}
