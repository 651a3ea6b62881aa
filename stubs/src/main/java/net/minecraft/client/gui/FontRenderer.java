// Stand-in for Minecraft 1.7.10's FontRenderer: per-character widths, § and #rrggbb codes read and not drawn,
// every drawn run recorded on the stand-in screen with its colour.
package net.minecraft.client.gui;

import standin.Screen;

public class FontRenderer {

    private static final int[] COLORS = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
        0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};

    public int field_78288_b = 9;

    private static int charWidth(char c) {
        if (c == ' ') return 4;
        if ("i.,:;!|'".indexOf(c) >= 0) return 2;
        if ("l`".indexOf(c) >= 0) return 3;
        if ("It[]".indexOf(c) >= 0) return 4;
        if ("fk<>()\"*{}".indexOf(c) >= 0) return 5;
        return 6;
    }

    private static boolean isHex(String text, int i) {
        return text.charAt(i) == '#' && i + 7 <= text.length() && text.substring(i + 1, i + 7).matches("[0-9A-Fa-f]{6}");
    }

    /** Walks the text; with draw set, records each run of one colour at its x. Returns the width. */
    private int walk(String text, float x, float y, int color, boolean draw) {
        int width = 0, runX = 0;
        boolean bold = false;
        StringBuilder run = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            int next = color;
            if (c == '§' && i + 1 < text.length()) {
                int code = "0123456789abcdefklmnor".indexOf(Character.toLowerCase(text.charAt(++i)));
                if (code >= 0 && code < 16) {
                    next = COLORS[code] | (color & 0xFF000000);
                    bold = false;
                } else if (code == 17) {
                    bold = true;
                } else if (code == 21) {
                    bold = false;
                }
            } else if (isHex(text, i)) {
                next = Integer.parseInt(text.substring(i + 1, i + 7), 16) | (color & 0xFF000000);
                i += 6;
            } else {
                run.append(c);
                width += charWidth(c) + (bold ? 1 : 0);
                continue;
            }
            if (draw && run.length() > 0) Screen.record("text", run.toString(), x + runX, y, color);
            run.setLength(0);
            runX = width;
            color = next;
        }
        if (draw && run.length() > 0) Screen.record("text", run.toString(), x + runX, y, color);
        return width;
    }

    public int func_78256_a(String text) {
        return text == null ? 0 : walk(text, 0, 0, 0, false);
    }

    /** Draws the text and returns the x where drawing ended (the shadow's end, one further, with a shadow). */
    public int func_85187_a(String text, int x, int y, int color, boolean shadow) {
        return x + walk(text, x, y, color, true) + (shadow ? 1 : 0);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, true);
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return func_85187_a(text, x, y, color, false);
    }
}
