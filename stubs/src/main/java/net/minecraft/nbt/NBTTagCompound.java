// Stand-in for Minecraft 1.7.10's NBTTagCompound.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {

    private final Map<String, NBTBase> field_74784_a = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() {
        return 10;
    }

    public void func_74782_a(String key, NBTBase tag) {
        field_74784_a.put(key, tag);
    }

    public void func_74774_a(String key, byte value) {
        field_74784_a.put(key, new NBTPrimitive(1, value));
    }

    public void func_74768_a(String key, int value) {
        field_74784_a.put(key, new NBTPrimitive(3, value));
    }

    public boolean func_74764_b(String key) {
        return field_74784_a.containsKey(key);
    }

    /** Type 99 matches any number tag. */
    public boolean func_150297_b(String key, int type) {
        NBTBase tag = field_74784_a.get(key);
        return tag != null && (tag.func_74732_a() == type || type == 99 && tag instanceof NBTPrimitive);
    }

    private NBTPrimitive number(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTPrimitive ? (NBTPrimitive) tag : new NBTPrimitive(3, 0);
    }

    public byte func_74771_c(String key) {
        return number(key).func_150290_f();
    }

    public short func_74765_d(String key) {
        return number(key).func_150289_e();
    }

    public int func_74762_e(String key) {
        return number(key).func_150287_d();
    }

    public String func_74779_i(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagString ? ((NBTTagString) tag).func_150285_a_() : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    /**
     * The game's returns a stored list that is empty, whatever its element type; this stub gives a
     * fresh list whenever the type differs, empty or not.
     */
    public NBTTagList func_150295_c(String key, int type) {
        NBTBase tag = field_74784_a.get(key);
        return tag instanceof NBTTagList && ((NBTTagList) tag).func_150303_d() == type ? (NBTTagList) tag : new NBTTagList();
    }
}
