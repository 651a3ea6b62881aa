// Stand-in for Minecraft 1.7.10's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {

    protected TextureAtlasSprite(String name) {
    }
}
