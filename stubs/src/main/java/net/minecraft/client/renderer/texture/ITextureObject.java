// Stand-in for Minecraft 1.7.10's ITextureObject.
package net.minecraft.client.renderer.texture;

public interface ITextureObject {
}
