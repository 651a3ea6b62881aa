/*
 * Caches one icon per texture location string and creates it on the first request. On a miss,
 * register makes sure the texture manager holds a texture for the location, then returns an empty
 * sprite named after it. Later calls with an equal location string return that same sprite object.
 */
package su.ixneren.chat.lottery;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.ITextureObject;
import net.minecraft.client.renderer.texture.SimpleTexture;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

public class CustomIcons {

    private static HashMap<String, IIcon> icons = new HashMap<>();

    private static IIcon register(ResourceLocation location) {
        TextureManager textureManager = Minecraft.func_71410_x().func_110434_K();
        ITextureObject textureObject = textureManager.func_110581_b(location);
        // The texture is loaded and registered only when the manager holds none for this location,
        // so an existing texture is reused.
        if (textureObject == null) {
            textureObject = new SimpleTexture(location);
            textureManager.func_110579_a(location, textureObject);
        }

        // The sprite is given only the location string as its name; no coordinates are set on it
        // here.
        return new TextureAtlasSprite(location.toString()) {};
    }

    public static IIcon getIcon(ResourceLocation location) {
        // Keyed by toString, so distinct ResourceLocation objects naming the same texture share
        // one icon.
        if (icons.containsKey(location.toString()))
            return icons.get(location.toString());

        IIcon icon = register(location);
        icons.put(location.toString(), icon);

        return icon;
    }
}
