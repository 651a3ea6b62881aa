/*
 * Chat screen that routes completion results and key input through a ToolTipChat helper bound to
 * this screen. Completion responses are ignored unless a request is pending. Otherwise they go to
 * the helper instead of the superclass; tabAndReq applies them via the superclass, appends a space
 * and requests again. After each draw the helper receives the caret's pixel offset.
 */
package su.ixneren.chat;

import java.awt.Color;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.network.play.client.C14PacketTabComplete;
import net.minecraftforge.client.ClientCommandHandler;

import su.ixneren.chat.content.ToolTipChat;

public class NewGuiChat extends GuiChat {

    ToolTipChat helper = new ToolTipChat(this);

    public NewGuiChat() {
        this("");
    }

    public NewGuiChat(String defaultText) {
        super(defaultText);
    }

    public void tabAndReq(String[] args) {
        // This calls the superclass's handling directly, bypassing this class's override.
        super.func_146406_a(args);
        field_146415_a.func_146191_b(" ");
        reqAgain();
    }

    @Override
    public void func_146406_a(String[] args) {
        // Responses are dropped unless field_146414_r is set; reqAgain sets it after sending a
        // request.
        if (!this.field_146414_r) {
            return;
        }
        helper.onResponse(args);
    }

    public void reqAgain() {
        // Suggestions are cleared and the index reset before the new request is sent. partial runs
        // from the word start to the end of the text, and prefix runs up to func_146198_h.
        int startIndex = field_146415_a.func_146197_a(-1, field_146415_a.func_146198_h(), false);
        this.field_146412_t.clear();
        this.field_146413_s = 0;
        String partial = this.field_146415_a.func_146179_b().substring(startIndex).toLowerCase();
        String prefix = this.field_146415_a.func_146179_b().substring(0, this.field_146415_a.func_146198_h());
        // If the text before func_146198_h is empty, nothing is sent and the pending flag stays as
        // it was.
        if (!prefix.isEmpty()) {
            ClientCommandHandler.instance.autoComplete(prefix, partial);
            field_146297_k.field_71439_g.field_71174_a.func_147297_a(new C14PacketTabComplete(prefix));
            this.field_146414_r = true;
        }
    }

    public String getCurrentWord() {
        // This uses the same word start as reqAgain but stops at func_146198_h.
        return field_146415_a.func_146179_b().substring(field_146415_a.func_146197_a(-1, field_146415_a.func_146198_h(), false), field_146415_a.func_146198_h());
    }

    @Override
    protected void func_73869_a(char key, int code) {
        // The superclass only sees the key when the helper returns true. postKeyTyped runs even
        // for keys the helper swallowed.
        if (helper.keyTyped(key, code)) {
            super.func_73869_a(key, code);
        }
        helper.postKeyTyped(key, code);
    }

    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        super.func_73863_a(x, y, partialTicks);
        // pos is the pixel width of the text before func_146198_h, measured with the same width
        // call MetaChatPic uses.
        int pos = field_146297_k.field_71466_p.func_78256_a(field_146415_a.func_146179_b().substring(0, field_146415_a.func_146198_h()));
        helper.onRender(pos);
    }

    public void drawRect(int x, int y, int w, int h) {
        // The three black fills leave the corners open. For x=0, w=20, h=10 they are a centre band
        // 2..18 by 0..10 and side strips 0..2 and 18..20 by 2..6.
        this.func_73734_a(x + 2, y, x + w - 2, y + h, Color.black.getRGB());
        this.func_73734_a(x, y + 2, x + 2, y + h - 4, Color.black.getRGB());
        this.func_73734_a(x + w - 2, y + 2, x + w, y + h - 4, Color.black.getRGB());
    }
}
