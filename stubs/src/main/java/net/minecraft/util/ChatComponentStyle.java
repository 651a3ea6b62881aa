// Stand-in for Minecraft 1.7.10's ChatComponentStyle: siblings inherit the style; iteration goes deep.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatComponentStyle implements IChatComponent {

    protected List<IChatComponent> field_150264_a = new ArrayList<>();
    private ChatStyle field_150263_b;

    @Override
    public IChatComponent func_150257_a(IChatComponent sibling) {
        sibling.func_150256_b().func_150221_a(func_150256_b());
        field_150264_a.add(sibling);
        return this;
    }

    @Override
    public List<IChatComponent> func_150253_a() {
        return field_150264_a;
    }

    @Override
    public IChatComponent func_150255_a(ChatStyle style) {
        field_150263_b = style;
        for (IChatComponent sibling : field_150264_a) {
            sibling.func_150256_b().func_150221_a(style);
        }
        return this;
    }

    @Override
    public ChatStyle func_150256_b() {
        if (field_150263_b == null) {
            func_150255_a(new ChatStyle());
        }
        return field_150263_b;
    }

    @Override
    public Iterator<IChatComponent> iterator() {
        // Hands out the sibling components themselves, while the game's iterator gives deep copies
        // of the siblings, each with a copied style, so that changing them leaves this tree as it
        // was.
        List<IChatComponent> all = new ArrayList<>();
        all.add(this);
        for (IChatComponent sibling : field_150264_a) {
            sibling.forEach(all::add);
        }
        return all.iterator();
    }

    @Override
    public String func_150260_c() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent component : this) {
            sb.append(component.func_150261_e());
        }
        return sb.toString();
    }

    @Override
    public String func_150254_d() {
        StringBuilder sb = new StringBuilder();
        for (IChatComponent component : this) {
            sb.append(component.func_150256_b().func_150218_j()).append(component.func_150261_e()).append(EnumChatFormatting.RESET);
        }
        return sb.toString();
    }
}
