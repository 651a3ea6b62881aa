/*
 * Integration tests for the tabbed chat. Messages enter as JSON through Game.chat or directly
 * through GuiNewChat calls and are sorted into ChatType tabs. They are then checked in the tab
 * lists, in what a frame records in Screen (glyphs, rectangles, quads, item icons) and in sent().
 * Each test starts from TestGame's reset: no screen, an empty chat, the ALL tab selected, no
 * packets and timestamps on.
 */
package su.ixneren.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.ScreenChatOptions;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.IChatComponent;

import org.junit.jupiter.api.Test;
import org.lwjgl.input.Mouse;

import standin.Game;
import standin.Screen;
import su.ixneren.chat.MetaChat.ChatType;
import su.ixneren.chat.content.NewRenderLine;
import su.ixneren.lib.handlers.options.OptionValue;
import su.ixneren.lib.handlers.options.OptionsHandler;

class ChatIT extends TestGame {

    /**
     * A line '[A] x' whose child 'go' carries a run_command click for /spawn and a show_text hover
     * 'teleport'. The plain 'x' has no events.
     */
    private static final String LINK = "{\"text\":\"[A] x\",\"extra\":[{\"text\":\"go\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/spawn\"},"
        + "\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"teleport\"}}]}";

    /**
     * Throws ClassCastException when the entry is not a NewRenderLine. Index 0 is the newest line,
     * as the hundred-line test shows.
     */
    private static IChatComponent original(int index) {
        return ((NewRenderLine) MetaChat.getList().get(index)).original();
    }

    /**
     * Finds the tab button by its label on the current screen, so a chat screen must be open.
     */
    private static ButtonChat tab(ChatType type) {
        for (Object button : mc.field_71462_r.field_146292_n) {
            if (button instanceof ButtonChat && ((GuiButton) button).field_146126_j.equals(type.display)) return (ButtonChat) button;
        }
        throw new AssertionError("no tab " + type);
    }

    private static void clickTab(ChatType type) {
        ButtonChat tab = tab(type);
        Game.click(tab.field_146128_h + 1, tab.field_146129_i + 1);
    }

    @Test
    void rebuildsPlainMessagesAndKeepsOnesWithEvents() throws Exception {
        Game.chat("{\"text\":\"[L] hi\",\"color\":\"red\"}");
        assertEquals("§c[L] hi§r", ((ChatComponentText) original(0)).func_150265_g());
        Game.chat(LINK);
        assertEquals("go", original(0).func_150253_a().get(0).func_150261_e());
    }

    @Test
    void filesLinesUnderTheirTabAndAll() throws Exception {
        Game.chat("{\"text\":\"[G] hello\"}");
        assertEquals(1, ChatType.GLOBAL.getLines().size());
        assertEquals(1, ChatType.ALL.getLines().size());
        assertEquals(0, ChatType.LOCAL.getLines().size());
        assertTrue(ChatType.ALL.getLines().get(0) instanceof NewRenderLine);
    }

    @Test
    void drawsTheTabsLinesWithTimestampAndColours() throws Exception {
        Game.chat("{\"text\":\"[G] \",\"extra\":[{\"text\":\"ok\",\"color\":\"green\"}]}");
        Game.chat("{\"text\":\"[A] \",\"extra\":[{\"text\":\"R\",\"color\":\"red\",\"bold\":true},{\"text\":\"n\",\"hoverEvent\":{\"action\":\"show_text\",\"value\":\"h\"}}]}");
        open();
        frame(0, 0);
        Screen.Drawn time = Screen.of("text").get(0);
        assertTrue(time.text.matches("\\d\\d:\\d\\d "), time.text);
        assertEquals(0x555555, time.color & 0xFFFFFF);
        assertEquals(4, time.x);
        assertEquals(0x55FF55, drawn("o").color & 0xFFFFFF);
        assertTrue(drawn("o").x > time.x + 30);
        assertTrue(Screen.of("rect").stream().anyMatch(r -> r.y == drawn("o").y - 1));
        assertEquals(0xFFFFFF, drawn("n").color & 0xFFFFFF);
    }

    @Test
    void tabButtonsSwitchTheShownTab() throws Exception {
        // There is one tab button per ChatType. 26 lines are enough for a scroll of 3 not to be
        // clamped, and choosing LOCAL sets MetaChat.current and resets the scroll to 0.
        for (int i = 0; i < 25; i++) chat().func_146227_a(new ChatComponentText("[G] g"));
        Game.chat("{\"text\":\"[L] l\"}");
        open();
        assertTrue(mc.field_71462_r instanceof NewGuiChat);
        assertEquals(ChatType.values().length, mc.field_71462_r.field_146292_n.stream().filter(b -> b instanceof ButtonChat).count());
        chat().func_146229_b(3);
        assertEquals(3, chat().getScroll());
        clickTab(ChatType.LOCAL);
        assertEquals(ChatType.LOCAL, MetaChat.current);
        assertEquals(0, chat().getScroll());

        // With the mouse on the GLOBAL tab, only LOCAL's line is drawn. The selected label is
        // green, the hovered one yellow and the rest white.
        ButtonChat global = tab(ChatType.GLOBAL);
        frame(global.field_146128_h + 1, global.field_146129_i + 1);
        assertNull(drawn("g"));
        assertNotNull(drawn("l"));
        assertEquals(0x55FF55, drawn(ChatType.LOCAL.display).color & 0xFFFFFF);
        assertEquals(0xFFFF55, drawn(ChatType.GLOBAL.display).color & 0xFFFFFF);
        assertEquals(0xFFFFFF, drawn(ChatType.TRADE.display).color & 0xFFFFFF);
    }

    @Test
    void sendsWithTheTabsPrefix() throws Exception {
        open();
        clickTab(ChatType.GLOBAL);
        Game.type("hi");
        Game.key('\r', 28);
        open();
        Game.type("/spawn");
        Game.key('\r', 28);
        open();
        clickTab(ChatType.LOCAL);
        Game.type("hi");
        Game.key('\r', 28);
        assertEquals("C01PacketChatMessage !hi\nC01PacketChatMessage /spawn\nC01PacketChatMessage hi", sent());
    }

    @Test
    void pointsAtTheComponentUnderTheMouse() throws Exception {
        Game.chat(LINK);
        open();
        frame(0, 0);
        Screen.Drawn go = drawn("g"), time = Screen.of("text").get(0);
        ButtonChat all = tab(ChatType.ALL);

        frame(go.x + 1, go.y + 2);
        assertEquals("/spawn", chat().func_146236_a(Mouse.getEventX(), Mouse.getEventY()).func_150256_b().func_150235_h().func_150668_b());
        assertNotNull(drawn("teleport"));
        Game.point(time.x + 1, time.y + 2);
        assertTrue(chat().func_146236_a(Mouse.getEventX(), Mouse.getEventY()).func_150256_b().func_150210_i().func_150702_b().func_150260_c().contains(":"));
        Game.point(drawn("x").x + 1, go.y + 2);
        assertNull(chat().func_146236_a(Mouse.getEventX(), Mouse.getEventY()));
        Game.point(300, go.y + 2);
        assertNull(chat().func_146236_a(Mouse.getEventX(), Mouse.getEventY()));
        Game.point(all.field_146128_h + 1, all.field_146129_i + 1);
        assertNull(chat().func_146236_a(Mouse.getEventX(), Mouse.getEventY()));

        Game.click(go.x + 1, go.y + 2);
        assertEquals("C01PacketChatMessage /spawn", sent());
    }

    @Test
    void deletesClearsRefreshesAndScrollsTheTabLists() throws Exception {
        chat().func_146234_a(new ChatComponentText("[G] gone"), 5);
        chat().func_146234_a(new ChatComponentText("[L] kept"), 0);
        chat().func_146242_c(5);
        assertEquals(0, ChatType.GLOBAL.getLines().size());
        assertEquals(1, ChatType.ALL.getLines().size());

        chat().func_146231_a();
        assertTrue(ChatType.ALL.getLines().isEmpty() && ChatType.LOCAL.getLines().isEmpty());

        chat().func_146227_a(new ChatComponentText("[G] a"));
        chat().func_146227_a(new ChatComponentText("[L] b"));
        chat().func_146245_b();
        assertEquals(2, ChatType.ALL.getLines().size());
        assertEquals(1, ChatType.GLOBAL.getLines().size());
        chat().func_146231_a();

        // With 30 lines, a scroll of 5 is kept as it is and a scroll of 100 is clamped to 10.
        for (int i = 0; i < 30; i++) chat().func_146227_a(new ChatComponentText("line " + i));
        open();
        chat().func_146229_b(5);
        assertEquals(5, chat().getScroll());
        chat().func_146229_b(100);
        assertEquals(10, chat().getScroll());
    }

    @Test
    void timestampOptionTogglesAndLinesFollowIt() throws Exception {
        Game.chat("{\"text\":\"[G] hi\"}");
        mc.func_147108_a(new ScreenChatOptions());
        GuiButton toggle = (GuiButton) mc.field_71462_r.field_146292_n.get(0);
        assertEquals("§aВремя в чате: вкл", toggle.field_146126_j);
        Game.click(toggle.field_146128_h + 1, toggle.field_146129_i + 1);
        assertEquals("§cВремя в чате: выкл", toggle.field_146126_j);
        assertTrue(!OptionsHandler.getOrCreate("chat.timestamp", OptionValue.of(true)).getBoolean());

        open();
        frame(0, 0);
        assertEquals("[", Screen.of("text").get(0).text);
        assertEquals(4, Screen.of("text").get(0).x);
    }

    @Test
    void coloursAndGradients() throws Exception {
        Game.chat("{\"text\":\"x #12z\"}");
        Game.chat("{\"text\":\"#ff0000ab#ff0000-#0000ffcd#00ff00-0000ffef\"}");
        Game.chat("{\"text\":\"#ff0000-00f gh\"}");
        open();
        frame(0, 0);
        assertEquals(0xFF0000, drawn("a").color & 0xFFFFFF);
        assertEquals(0xFF0000, drawn("b").color & 0xFFFFFF);
        assertEquals(0x0000FF, drawn("c").color & 0xFFFFFF);
        assertEquals(0x0000FF, drawn("d").color & 0xFFFFFF);
        assertEquals(0x00FF00, drawn("e").color & 0xFFFFFF);
        assertEquals(0x0000FF, drawn("f").color & 0xFFFFFF);
        assertEquals(0x0000FF, drawn("h").color & 0xFFFFFF);
        assertNotNull(drawn("#"));
        assertNotNull(drawn("z"));
    }

    @Test
    void picturesForKnownNamesOnly() throws Exception {
        Game.chat("{\"text\":\"a ${smile} b ${nope}\"}");
        Game.chat("{\"text\":\"${smile}x\"}");
        open();
        frame(0, 0);
        assertEquals(2, Screen.of("quad").size());
        assertEquals(Screen.of("quad").get(0).x + 8, drawn("x").x);
        assertEquals("metachat:textures/chat/smile.png 8x8", Screen.of("quad").get(1).text);
        assertTrue(drawn("b").x >= Screen.of("quad").get(1).x + 8);
        assertTrue(Screen.of("text").stream().filter(d -> d.y > 100).map(d -> d.text).collect(Collectors.joining()).endsWith("a  b ${nope}"));
    }

    @Test
    void itemIconsFromShowItem() throws Exception {
        String item = "{\"text\":\"M\",\"hoverEvent\":{\"action\":\"show_item\",\"value\":\"%s\"}}";
        Game.chat("{\"text\":\"[L] \",\"extra\":[" + String.format(item, "{id:\\\"35:14\\\",Count:1b,tag:{display:{Name:\\\"Red\\\"}}}") + ","
            + String.format(item, "{id:264s,Count:2b}") + "," + String.format(item, "{broken") + ",\"x\"]}");
        open();
        frame(0, 0);
        List<Screen.Drawn> items = Screen.of("item");
        assertEquals(Arrays.asList("Red", "Diamond"), items.stream().map(d -> d.text).collect(Collectors.toList()));
        assertEquals(items.get(0).x + 12, items.get(1).x);
        assertEquals(items.get(0).x + 36, drawn("x").x);
    }

    @Test
    void wrapsAWordTooLongForALine() throws Exception {
        Game.chat("{\"text\":\"" + new String(new char[120]).replace('\0', 'a') + " b\"}");
        assertEquals(3, ChatType.ALL.getLines().size());
        open();
        frame(0, 0);
        assertEquals(3, Screen.of("text").stream().filter(d -> d.y > 100).map(d -> d.y).distinct().count());
        assertEquals(Screen.of("text").get(0).y, drawn("b").y);
        assertTrue(Screen.of("text").stream().allMatch(d -> d.x < 2 + 2 + 31 + 320));
    }

    @Test
    void tabPatternsAndPrefixes() {
        String[][] cases = {{"[G] a", "GLOBAL"}, {"[L] a", "LOCAL"}, {"[T] a", "TRADE"}, {"[Steve -> Я] a", "MESSAGE"},
            {"[Я -> Steve] a", "MESSAGE"}, {"[A] a", "SERVER"}, {"[Модер] a", "SERVER"}, {"a [G]", "ALL"}};
        for (String[] c : cases) {
            assertEquals(ChatType.valueOf(c[1]), MetaChat.getType(new ChatComponentText("§c" + c[0])), c[0]);
        }
        assertEquals("!hi", ChatType.GLOBAL.replaceAndCheckMessage("hi"));
        assertEquals("!hi", ChatType.GLOBAL.replaceAndCheckMessage("!hi"));
        assertEquals(".hi", ChatType.TRADE.replaceAndCheckMessage(".hi"));
        assertEquals("$hi", ChatType.TRADE.replaceAndCheckMessage("hi"));
        assertEquals("/r hi", ChatType.MESSAGE.replaceAndCheckMessage("hi"));
        assertEquals("@hi", ChatType.SERVER.replaceAndCheckMessage("hi"));
        assertEquals("hi", ChatType.LOCAL.replaceAndCheckMessage("hi"));
    }

    @Test
    void aMessageWithAnIdReplacesTheLinesOfThatId() {
        chat().func_146234_a(new ChatComponentText("[L] one"), 7);
        chat().func_146234_a(new ChatComponentText("[L] two"), 7);
        chat().func_146234_a(new ChatComponentText("[L] three"), 0);
        assertEquals(2, ChatType.LOCAL.getLines().size());
        assertEquals("[L] two", ((ChatLine) ChatType.ALL.getLines().get(1)).func_151461_a().func_150260_c());
    }

    @Test
    void keepsAtMostAHundredLines() {
        for (int i = 0; i < 105; i++) chat().func_146227_a(new ChatComponentText("line " + i));
        assertEquals(100, MetaChat.getList().size());
        assertEquals("line 104", MetaChat.getList().get(0).func_151461_a().func_150260_c());
    }
}
