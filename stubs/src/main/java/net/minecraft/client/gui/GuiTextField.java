// Stand-in for Minecraft 1.7.10's GuiTextField: text, cursor and typing.
package net.minecraft.client.gui;

public class GuiTextField extends Gui {

    private final FontRenderer font;
    private final int x, y;
    String text = "";
    int cursor;

    public GuiTextField(FontRenderer font, int x, int y, int width, int height) {
        this.font = font;
        this.x = x;
        this.y = y;
    }

    public String func_146179_b() {
        return text;
    }

    public void func_146180_a(String text) {
        this.text = text;
        cursor = text.length();
    }

    public int func_146198_h() {
        return cursor;
    }

    /**
     * Inserts with no length cap, character filter or selection; the game's field limits text to
     * its maximum length, 32 characters by default.
     */
    public void func_146191_b(String insert) {
        text = text.substring(0, cursor) + insert + text.substring(cursor);
        cursor += insert.length();
    }

    /** The start of the n-th word back from pos (only n < 0 is used). */
    public int func_146197_a(int n, int pos, boolean skipSpaces) {
        for (int i = 0; i < -n; i++) {
            while (skipSpaces && pos > 0 && text.charAt(pos - 1) == ' ') pos--;
            while (pos > 0 && text.charAt(pos - 1) != ' ') pos--;
        }
        return pos;
    }

    public boolean func_146201_a(char character, int key) {
        if (key == 14 && cursor > 0) {
            text = text.substring(0, cursor - 1) + text.substring(cursor);
            cursor--;
        } else if (character >= ' ' && character != 127 && character != '§') {
            func_146191_b(String.valueOf(character));
        } else {
            return false;
        }
        return true;
    }

    public void func_146194_f() {
        font.func_78261_a(text, x, y, 14737632);
    }
}
