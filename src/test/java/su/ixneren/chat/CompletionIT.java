/*
 * Tab completion in the chat screen: Tab ('\t', key code 15) sends a C14PacketTabComplete for the
 * input, and answer() passes a server reply back through the player's net handler.
 */
package su.ixneren.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import net.minecraft.client.gui.GuiChat;
import net.minecraft.network.play.server.S3APacketTabComplete;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import standin.Game;

class CompletionIT extends TestGame {

    private static void answer(String... completions) {
        mc.field_71439_g.field_71174_a.func_147219_a(new S3APacketTabComplete(completions));
    }

    @Test
    void oneCompletionIsInsertedWithASpaceAndAskedAgain() {
        open();
        assertTrue(mc.field_71462_r instanceof NewGuiChat);
        Game.type("/tp St");
        Game.key('\t', 15);
        answer("Steve");
        assertEquals("/tp Steve ", ((GuiChat) mc.field_71462_r).getInput());
        assertEquals("C14PacketTabComplete /tp St\nC14PacketTabComplete /tp Steve ", sent());
    }

    @Test
    void severalAreListedFilteredAndUpDownMoveTheHighlight() {
        int highlight = Color.ORANGE.getRGB() & 0xFFFFFF;
        open();
        Game.type("/tp ");
        Game.key('\t', 15);
        answer("Steve", "Alex", "Sam");
        assertEquals("/tp ", ((GuiChat) mc.field_71462_r).getInput());
        Game.type("S");
        frame(0, 0);
        assertNull(drawn("Alex"));
        assertEquals(highlight, drawn("Steve").color & 0xFFFFFF);
        assertEquals(0xFFFFFF, drawn("Sam").color & 0xFFFFFF);

        Game.key('\0', Keyboard.KEY_DOWN);
        frame(0, 0);
        assertEquals(highlight, drawn("Sam").color & 0xFFFFFF);
        assertEquals(0xFFFFFF, drawn("Steve").color & 0xFFFFFF);
        Game.key('\0', Keyboard.KEY_UP);
        frame(0, 0);
        assertEquals(highlight, drawn("Steve").color & 0xFFFFFF);
        assertEquals("/tp S", ((GuiChat) mc.field_71462_r).getInput());
    }
}
