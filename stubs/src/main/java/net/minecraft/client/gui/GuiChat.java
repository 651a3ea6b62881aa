// Stand-in for Minecraft 1.7.10's GuiChat: input, sending, tab completion, clicking and hovering chat components.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.network.play.client.C14PacketTabComplete;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.ClientCommandHandler;

import org.lwjgl.input.Mouse;

public class GuiChat extends GuiScreen {

    protected GuiTextField field_146415_a;
    protected boolean field_146414_r;
    protected List field_146412_t = new ArrayList();
    protected int field_146413_s;
    public String field_146409_v = "";

    public GuiChat() {
    }

    public GuiChat(String defaultText) {
        field_146409_v = defaultText;
    }

    /** The input's text, for the stand-in's callers. */
    public String getInput() {
        return field_146415_a.func_146179_b();
    }

    @Override
    public void func_73866_w_() {
        field_146415_a = new GuiTextField(field_146289_q, 4, field_146295_m - 12, field_146294_l - 4, 12);
        field_146415_a.func_146180_a(field_146409_v);
    }

    @Override
    protected void func_73869_a(char character, int key) {
        field_146414_r = false;
        if (key == 15) {
            func_146404_p();
        }
        // No sent-history keys (up, down) or page scrolling here, unlike Minecraft's chat screen.
        if (key == 1) {
            field_146297_k.func_147108_a(null);
        } else if (key == 28 || key == 156) {
            String text = field_146415_a.func_146179_b().trim();
            if (text.length() > 0) {
                func_146403_a(text);
            }
            field_146297_k.func_147108_a(null);
        } else {
            field_146415_a.func_146201_a(character, key);
        }
    }

    /** Asks the server (and client commands) for completions of the text before the cursor. */
    public void func_146404_p() {
        String text = field_146415_a.func_146179_b();
        int cursor = field_146415_a.func_146198_h();
        String prefix = text.substring(0, cursor);
        ClientCommandHandler.instance.autoComplete(prefix, text.substring(field_146415_a.func_146197_a(-1, cursor, false)).toLowerCase());
        field_146297_k.field_71439_g.field_71174_a.func_147297_a(new C14PacketTabComplete(prefix));
        field_146414_r = true;
    }

    /** The server's completions: their common prefix replaces the word being typed. */
    public void func_146406_a(String[] completions) {
        if (!field_146414_r) return;
        field_146412_t.clear();
        String common = null;
        for (String s : completions) {
            if (s.isEmpty()) continue;
            field_146412_t.add(s);
            int n = 0;
            while (common != null && n < Math.min(common.length(), s.length()) && common.charAt(n) == s.charAt(n)) n++;
            common = common == null ? s : common.substring(0, n);
        }
        int start = field_146415_a.func_146197_a(-1, field_146415_a.func_146198_h(), false);
        String word = field_146415_a.func_146179_b().substring(start, field_146415_a.func_146198_h());
        // With no longer common prefix, nothing more happens here; Minecraft then cycles through
        // the completions on each further tab.
        if (common != null && !common.isEmpty() && !word.equalsIgnoreCase(common)) {
            field_146415_a.text = field_146415_a.text.substring(0, start) + common + field_146415_a.text.substring(field_146415_a.cursor);
            field_146415_a.cursor = start + common.length();
        }
    }

    private IChatComponent componentUnderMouse() {
        return field_146297_k.field_71456_v.func_146158_b().func_146236_a(Mouse.getEventX(), Mouse.getEventY());
    }

    /**
     * Sends straight to the player; Forge's GuiChat first adds the message to the sent history and
     * lets ClientCommandHandler run client commands.
     */
    public void func_146403_a(String message) {
        field_146297_k.field_71439_g.func_71165_d(message);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int button) {
        if (button == 0) {
            IChatComponent component = componentUnderMouse();
            ClickEvent click = component == null ? null : component.func_150256_b().func_150235_h();
            // Only SUGGEST_COMMAND and RUN_COMMAND act here; other click actions such as OPEN_URL
            // are swallowed, where Minecraft carries them out.
            if (click != null) {
                if (click.func_150669_a() == ClickEvent.Action.SUGGEST_COMMAND) {
                    field_146415_a.func_146180_a(click.func_150668_b());
                } else if (click.func_150669_a() == ClickEvent.Action.RUN_COMMAND) {
                    func_146403_a(click.func_150668_b());
                }
                return;
            }
        }
        super.func_73864_a(mouseX, mouseY, button);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_73734_a(2, field_146295_m - 14, field_146294_l - 2, field_146295_m - 2, Integer.MIN_VALUE);
        field_146415_a.func_146194_f();
        IChatComponent component = componentUnderMouse();
        HoverEvent hover = component == null ? null : component.func_150256_b().func_150210_i();
        if (hover != null) {
            drawHoveringText(Arrays.asList(hover.func_150702_b().func_150254_d().split("\n")), mouseX, mouseY, field_146289_q);
        }
        super.func_73863_a(mouseX, mouseY, partialTicks);
    }
}
