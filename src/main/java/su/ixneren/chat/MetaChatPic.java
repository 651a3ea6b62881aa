/*
 * Describes one picture that can be shown inline in chat. Its height is fitted to the font's line
 * height and its width follows the image's aspect ratio. It renders as a scaled 256-unit textured
 * quad bound to its ResourceLocation. It can also build filler strings of PicHelper characters
 * whose rendered width reaches the picture width. Copies made with clone carry their own size and
 * offset, so rebaseSize or setxPos on a copy leave the original alone.
 */
package su.ixneren.chat;

import java.awt.Dimension;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;

import su.ixneren.lib.api.gui.utils.ScaleManager;

public class MetaChatPic {

    /**
     * w and h are the on-screen size, and sizeX/sizeY hold the ratio of source height to h. xPos
     * is an extra horizontal offset applied at render.
     */
    int w, h;
    ResourceLocation location;
    float sizeX, sizeY;
    int xPos;
    String name;
    Dimension dimension;

    public MetaChatPic(Dimension dimension, String name) {
        this.dimension = dimension;
        // h is one less than the renderer's field_78288_b. The scale keeps the aspect ratio: a
        // 32x16 image with h=8 gets a ratio of 2 and w = ceil(32/2) = 16.
        h = Minecraft.func_71410_x().field_71466_p.field_78288_b - 1;

        if (dimension.height != h) {
            sizeX = sizeY = (float) dimension.height / h;
        } else {
            sizeX = sizeY = 1.0F;
        }
        w = (int) Math.ceil(dimension.width / sizeX);

        // This location is overwritten by the three- and four-argument constructors, which call
        // this one first.
        location = new ResourceLocation(MetaChat.MODID, "textures/chat/" + name);
        this.name = name;
    }

    public MetaChatPic(Dimension dimension, String name, String dir) {
        this(dimension, name);
        location = new ResourceLocation(MetaChat.MODID, "textures/chat/" + dir + "/" + name);
        this.name = name;
    }

    public MetaChatPic(Dimension dimension, String name, String path, String modid) {
        this(dimension, name);
        // The path is concatenated without a separator, so it must already end in '/', as the
        // fullPath built in MetaChat does.
        location = new ResourceLocation(modid, path + name);
        this.name = name;
    }

    private MetaChatPic(MetaChatPic original) {
        // Both ratios are taken from sizeY, and xPos is not copied, so a copy starts with an
        // offset of 0. The Dimension and ResourceLocation objects are shared with the original.
        sizeX = sizeY = original.sizeY;
        w = original.w;
        h = original.h;
        location = original.location;
        name = original.name;
        dimension = original.dimension;
    }

    public void rebaseSize(int h) {
        this.h = h;

        if (dimension.height != this.h) {
            sizeX = sizeY = (float) dimension.height / this.h;
        } else {
            sizeX = sizeY = 1.0F;
        }
        w = (int) Math.ceil(dimension.width / sizeX);
    }

    /**
     * For registry pictures the name includes ".png", giving e.g. "${smile.png}".
     */
    public String getOriginal() {
        return "${" + name + "}";
    }

    public void setxPos(int xPos) {
        this.xPos = xPos;
    }

    private void commonRender(float x, float y, float scaleW, float scaleH, boolean clr) {
        final Minecraft mc = Minecraft.func_71410_x();

        GL11.glPushMatrix();
        GL11.glEnable(GL13.GL_MULTISAMPLE);

        if (clr) {
            // With clr set, the colour is reset to opaque white so an earlier colour cannot tint
            // the texture.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        }

        mc.func_110434_K().func_110577_a(location);

        // Nearest filtering keeps pixel-art pictures sharp when scaled.
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);

        GL11.glTranslatef(x + xPos, y, 0.0F);
        // The quad is 256 units square, so a scale of w/256 makes it w units wide. For example,
        // w=16 gives 0.0625 and 256 * 0.0625 = 16.
        GL11.glScalef(scaleW, scaleH, 1);

        drawTexturedModalRect(0, 0, 0, 0, 256, 256, 0);

        GL11.glPopMatrix();
    }

    public void render(float x, float y, FontRenderer fontRenderer, boolean clr) {
        commonRender(x, y, w / 256f, h / 256f, clr);
    }

    public void renderWidthScale(float x, float y, FontRenderer fontRenderer, boolean clr, float scale) {
        // Here w and h are multiplied by scale and passed through ScaleManager.get before the same
        // division by 256.
        commonRender(x, y, ScaleManager.get(w * scale) / 256f, ScaleManager.get(h * scale) / 256f, clr);
    }

    public int getW() {
        return w;
    }

    public String createTemp(FontRenderer ft) {
        final StringBuilder sb = new StringBuilder();

        // Characters are appended until the width reaches at least w. w is then reset to the exact
        // width, so later renders match the filler. This method changes the picture's size.
        while (ft.func_78256_a(sb.toString()) < w) {
            sb.append(PicHelper.getCharNonEmpty());
        }

        if (ft.func_78256_a(sb.toString()) != w) {
            w = ft.func_78256_a(sb.toString());
        }

        return sb.toString();
    }

    public String createTempEmpty(FontRenderer ft) {
        final StringBuilder sb = new StringBuilder();

        // Unlike createTemp, this variant leaves w unchanged, so the filler may be slightly wider
        // than the picture.
        while (ft.func_78256_a(sb.toString()) < w) {
            sb.append(PicHelper.getCharEmpty());
        }
        return sb.toString();
    }

    public String createTempEmpty(FontRenderer ft, float comp) {
        final StringBuilder sb = new StringBuilder();

        // Padding depends on the scaled width. Below 40 it adds 5, or 2 when ScaleManager.get(10)
        // is at least 5. Below 70 it adds 3 or 1, and from 70 up it adds nothing. For example,
        // w=16 and comp=1.5 give max 24 and fmax 29 or 26.
        int max = MathHelper.func_76141_d(w * comp);
        int fmax = max;
        if (max < 40) {
            fmax += ScaleManager.get(10.0F) < 5.0F ? 5 : 2;
        } else if (max < 70) {
            fmax += ScaleManager.get(10.0F) < 5.0F ? 3 : 1;
        }

        while (ft.func_78256_a(sb.toString()) < fmax) {
            sb.append(PicHelper.getCharEmpty());
        }
        return sb.toString();
    }

    public void drawTexturedModalRect(int x, int y, int stX, int stY, int sizeX, int sizeY, int zLevel) {
        // 0.00390625 is 1/256, so a 256-unit region starting at 0 spans texture coordinates 0 to
        // 1. The sizeX and sizeY parameters shadow the fields.
        float scaleU = 0.00390625F,
            scaleV = 0.00390625F;
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        tessellator.func_78374_a(x + 0, y + sizeY, zLevel, (stX + 0) * scaleU, (stY + sizeY) * scaleV);
        tessellator.func_78374_a(x + sizeX, y + sizeY, zLevel, (stX + sizeX) * scaleU, (stY + sizeY) * scaleV);
        tessellator.func_78374_a(x + sizeX, y + 0, zLevel, (stX + sizeX) * scaleU, (stY + 0) * scaleV);
        tessellator.func_78374_a(x + 0, y + 0, zLevel, (stX + 0) * scaleU, (stY + 0) * scaleV);
        tessellator.func_78381_a();
    }

    @Override
    public MetaChatPic clone() {
        return new MetaChatPic(this);
    }

    public ResourceLocation getLocation() {
        return location;
    }
}
