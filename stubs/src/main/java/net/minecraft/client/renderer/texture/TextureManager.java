// Stand-in for Minecraft 1.7.10's TextureManager: binding remembers the texture, or marks it missing when no
// such resource is on the class path.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class TextureManager {

    public static String bound = "";
    private final Map<ResourceLocation, ITextureObject> textures = new HashMap<>();

    public void func_110577_a(ResourceLocation location) {
        String path = "assets/" + location.func_110624_b() + "/" + location.func_110623_a();
        bound = (getClass().getClassLoader().getResource(path) != null ? "" : "missing ") + location;
    }

    public ITextureObject func_110581_b(ResourceLocation location) {
        return textures.get(location);
    }

    public boolean func_110579_a(ResourceLocation location, ITextureObject texture) {
        textures.put(location, texture);
        return true;
    }
}
