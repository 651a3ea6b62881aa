// Stand-in for Minecraft 1.7.10's ChatStyle: unset values are taken from the parent style.
package net.minecraft.util;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;

public class ChatStyle {

    private ChatStyle field_150249_a;
    /**
     * Colour and formats are read and set only through these fields here, while the game's style
     * also has a getter and a setter for each, and its getters fall back to the parent.
     */
    EnumChatFormatting color;
    Boolean bold, italic, underlined, strikethrough, obfuscated;
    private ClickEvent field_150251_h;
    private HoverEvent field_150252_i;

    /** Bold, italic, underlined, obfuscated, strikethrough: this style's own, or else the parent's. */
    private boolean[] formats() {
        boolean[] formats = field_150249_a == null ? new boolean[5] : field_150249_a.formats();
        Boolean[] own = {bold, italic, underlined, obfuscated, strikethrough};
        for (int i = 0; i < own.length; i++) {
            if (own[i] != null) formats[i] = own[i];
        }
        return formats;
    }

    public ClickEvent func_150235_h() {
        return field_150251_h != null ? field_150251_h : field_150249_a == null ? null : field_150249_a.func_150235_h();
    }

    public HoverEvent func_150210_i() {
        return field_150252_i != null ? field_150252_i : field_150249_a == null ? null : field_150249_a.func_150210_i();
    }

    public ChatStyle func_150241_a(ClickEvent event) {
        field_150251_h = event;
        return this;
    }

    public ChatStyle func_150209_a(HoverEvent event) {
        field_150252_i = event;
        return this;
    }

    public ChatStyle func_150221_a(ChatStyle parent) {
        field_150249_a = parent;
        return this;
    }

    /** The § codes of the colour and the formats in force. */
    public String func_150218_j() {
        StringBuilder sb = new StringBuilder();
        for (ChatStyle s = this; s != null; s = s.field_150249_a) {
            if (s.color != null) {
                sb.append(s.color);
                break;
            }
        }
        boolean[] formats = formats();
        String codes = "lonkm";
        for (int i = 0; i < formats.length; i++) {
            if (formats[i]) sb.append('§').append(codes.charAt(i));
        }
        return sb.toString();
    }
}
