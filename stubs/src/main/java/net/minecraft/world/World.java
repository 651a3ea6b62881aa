// Stand-in for Minecraft 1.7.10's World: only which side it is on.
package net.minecraft.world;

public class World {

    public final boolean field_72995_K;

    public World(boolean remote) {
        field_72995_K = remote;
    }
}
