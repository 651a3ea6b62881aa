package su.ixneren.chat;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiNewChat;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

import standin.Game;
import standin.Screen;
import su.ixneren.lib.handlers.options.OptionsHandler;

/**
 * The game stand-in, started once with the mod loaded; each test begins with an empty chat and no screen.
 */
public abstract class TestGame {

    protected static Minecraft mc;

    @BeforeAll
    static void boot() throws Exception {
        mc = Game.boot();
    }

    @BeforeEach
    void reset() {
        mc.func_147108_a(null);
        chat().func_146231_a();
        MetaChat.current = MetaChat.ChatType.ALL;
        mc.field_71439_g.field_71174_a.sent.clear();
        OptionsHandler.setOption("chat.timestamp", "true");
    }

    protected static GuiNewChat chat() {
        return mc.field_71456_v.func_146158_b();
    }

    protected static void open() {
        mc.func_147108_a(new GuiChat());
    }

    /** Draws a frame with the mouse at a point and returns what it drew. */
    protected static List<Screen.Drawn> frame(int x, int y) {
        Game.point(x, y);
        mc.func_71411_J();
        return Screen.drawn;
    }

    protected static Screen.Drawn drawn(String text) {
        return Screen.drawn.stream().filter(d -> d.text.equals(text)).findFirst().orElse(null);
    }

    protected static String sent() {
        return mc.field_71439_g.field_71174_a.sent.stream().map(Object::toString).collect(Collectors.joining("\n"));
    }
}
