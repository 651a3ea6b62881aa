/*
 * A chat line that draws an optional timestamp followed by a prebuilt Line, and maps a horizontal
 * position back to the chat component under it. The constructor prepares the line and measures the
 * timestamp once. Both render and getComponent read the "chat.timestamp" option, which is created
 * as true if absent, and shift the line right by timeWidth when it is on.
 */
package su.ixneren.chat.content;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.util.IChatComponent;

import org.lwjgl.opengl.GL11;

import su.ixneren.chat.IChatLine;
import su.ixneren.chat.MetaChat;
import su.ixneren.lib.handlers.options.OptionValue;
import su.ixneren.lib.handlers.options.OptionsHandler;

public class NewRenderLine extends ChatLine implements IChatLine {

    private final IChatComponent original;
    private final Line line;
    private final IChatComponent time;
    private final int timeWidth;

    public NewRenderLine(int updateCounterCreated, IChatComponent component, int chatLineID, Line line) {
        super(updateCounterCreated, component, chatLineID);

        this.original = component;
        this.line = line;
        this.line.postInit();
        this.time = MetaChat.createTime();
        // The font call's return value for the timestamp text is kept as the timestamp's width for
        // layout and hit testing.
        this.timeWidth = Minecraft.func_71410_x().field_71466_p.func_85187_a(time.func_150254_d(), 0, 0, 0, true);
    }

    @Override
    public void render(FontRenderer ft, int x, int y, int finishX, int clr, int clrBack) {
        final boolean enableTime = OptionsHandler.getOrCreate(
                "chat.timestamp",
                OptionValue.of(true)
        ).getBoolean();

        // теперь конечный x будет @finishX + @timeWidth
        Gui.func_73734_a(x, y - 1, finishX + (enableTime? timeWidth : 0), y + 8, clrBack);

        GL11.glEnable(GL11.GL_BLEND);
        GL11.glPushMatrix();

        // Everything after this is drawn in coordinates local to the line, two pixels in, and the
        // matching pop restores the matrix.
        GL11.glTranslatef(x + 2, y, 0.0F);
        int textX = 0;

        // при включении времени
        if(enableTime){
            textX += timeWidth;
            ft.func_85187_a(
                    time.func_150254_d(),
                    0,
                    0,
                    clr,
                    true
            );
        }

        line.render(textX, 0, clr);

        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glPopMatrix();
        GL11.glDisable(GL11.GL_ALPHA_TEST);
    }

    @Override
    public IChatComponent original(){
        return original;
    }

    public IChatComponent getComponent(int x){
        final boolean enableTime = OptionsHandler.getOrCreate(
                "chat.timestamp",
                OptionValue.of(true)
        ).getBoolean();

        // Example: with timeWidth 30, x 12 returns the timestamp and x 45 asks the line for
        // position 15.
        if(x <= timeWidth && enableTime) return time;

        return line.getComponent(x - (enableTime ? timeWidth : 0));
    }
}
