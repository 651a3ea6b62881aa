/*
 * Contract for a chat line that renders itself from a FontRenderer, three ints and the mouse
 * position, and exposes an IChatComponent through original().
 */
package su.ixneren.chat;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.IChatComponent;

public interface IChatLine {

    void render(FontRenderer fontRenderer, int i, int seconds, int delta, int mouseX, int mouseY);

    IChatComponent original();
}
