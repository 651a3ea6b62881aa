// Stand-in for Minecraft 1.7.10's Blocks: the blocks the mod uses.
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {

    public static final Block field_150357_h = new Block();
    public static final Block field_150325_L = new Block();
}
