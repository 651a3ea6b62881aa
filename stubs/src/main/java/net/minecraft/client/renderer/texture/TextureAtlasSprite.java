// Stand-in for Minecraft 1.7.10's TextureAtlasSprite.
package net.minecraft.client.renderer.texture;

import net.minecraft.util.IIcon;

public class TextureAtlasSprite implements IIcon {

    private final String field_110984_i;

    protected TextureAtlasSprite(String name) {
        field_110984_i = name;
    }

    public String func_94215_i() {
        return field_110984_i;
    }
}
