// Stand-in for Minecraft 1.7.10's SimpleTexture.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class SimpleTexture implements ITextureObject {

    public SimpleTexture(ResourceLocation location) {
    }
}
