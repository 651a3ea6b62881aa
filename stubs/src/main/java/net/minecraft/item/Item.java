// Stand-in for Minecraft 1.7.10's Item, with a small registry of what the mod uses.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

public class Item {

    private static final Map<Integer, Item> registry = new HashMap<>();
    private final String name;

    static {
        registry.put(7, new ItemBlock(Blocks.field_150357_h, "Bedrock"));
        registry.put(35, new ItemBlock(Blocks.field_150325_L, "Wool"));
        registry.put(264, new Item("Diamond"));
        registry.put(266, new Item("Gold Ingot"));
    }

    public Item(String name) {
        this.name = name;
    }

    /**
     * Only the four ids above resolve here; the game's registry resolves every item id.
     */
    public static Item func_150899_d(int id) {
        return registry.get(id);
    }

    public static Item func_150898_a(Block block) {
        for (Item item : registry.values()) {
            if (block != null && Block.func_149634_a(item) == block) return item;
        }
        return null;
    }

    public String func_77653_i(ItemStack stack) {
        return name;
    }
}
