// Stand-in for Minecraft 1.7.10's ChatLine.
package net.minecraft.client.gui;

import net.minecraft.util.IChatComponent;

public class ChatLine {

    private final int field_74543_a;
    private final IChatComponent field_74541_b;
    private final int field_74542_c;

    public ChatLine(int updateCounterCreated, IChatComponent component, int chatLineID) {
        field_74543_a = updateCounterCreated;
        field_74541_b = component;
        field_74542_c = chatLineID;
    }

    public IChatComponent func_151461_a() {
        return field_74541_b;
    }

    public int func_74540_b() {
        return field_74543_a;
    }

    public int func_74539_c() {
        return field_74542_c;
    }
}
