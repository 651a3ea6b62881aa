// Stand-in for Minecraft 1.7.10's NBTTagString.
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {

    private final String field_74751_a;

    public NBTTagString(String value) {
        // Null is kept; the game throws.
        field_74751_a = value;
    }

    @Override
    public byte func_74732_a() {
        return 8;
    }

    public String func_150285_a_() {
        return field_74751_a;
    }
}
