// Stand-in for Minecraft 1.7.10's ItemBlock.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {

    public final Block field_150939_a;

    /**
     * The game's constructor takes only the block.
     */
    public ItemBlock(Block block, String name) {
        super(name);
        field_150939_a = block;
    }
}
