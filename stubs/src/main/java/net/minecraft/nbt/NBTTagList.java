// Stand-in for Minecraft 1.7.10's NBTTagList.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {

    private final List<NBTBase> field_74747_a = new ArrayList<>();

    @Override
    public byte func_74732_a() {
        return 9;
    }

    /**
     * Adds any tag; the game's list drops one unlike its elements' type.
     */
    public void func_74742_a(NBTBase tag) {
        field_74747_a.add(tag);
    }

    public int func_74745_c() {
        return field_74747_a.size();
    }

    public String func_150307_f(int index) {
        NBTBase tag = index < field_74747_a.size() ? field_74747_a.get(index) : null;
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public int func_150303_d() {
        return field_74747_a.isEmpty() ? 0 : field_74747_a.get(0).func_74732_a();
    }
}
