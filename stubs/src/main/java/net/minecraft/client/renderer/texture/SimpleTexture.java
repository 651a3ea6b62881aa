// Stand-in for Minecraft 1.7.10's SimpleTexture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class SimpleTexture implements ITextureObject {

    protected final ResourceLocation field_110568_b;

    public SimpleTexture(ResourceLocation location) {
        field_110568_b = location;
    }
}
