/*
 * Start-up checks: Loader has loaded this mod and modtweaker2 and filled MetaChat.instance and
 * LotteryModule.instance. Pictures come from the jar, incoming packets print their JSON, and JSON
 * objects that only hold extra are unwrapped.
 */
package su.ixneren.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParseException;

import cpw.mods.fml.common.Loader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.util.IChatComponent;

import org.junit.jupiter.api.Test;

import standin.Game;
import su.ixneren.chat.lottery.LotteryModule;

class LoadIT extends TestGame {

    @Test
    void loadsTheModWithItsPicturesFromTheJar() {
        assertTrue(Loader.isModLoaded(MetaChat.MODID));
        assertTrue(Loader.isModLoaded("modtweaker2"));
        assertNotNull(MetaChat.instance);
        assertNotNull(LotteryModule.instance);
        assertEquals("metachat:textures/chat/smile.png", MetaChat.getPic("smile").getLocation().toString());
        assertEquals(8, MetaChat.getPic("smile").getW());
    }

    @Test
    void readsAPacketPrintingItsJson() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Game.chat("{\"text\":\"[L] hi\"}");
        } finally {
            System.setOut(out);
        }
        assertEquals("{\"text\":\"[L] hi\"}", printed.toString("UTF-8").trim());
        assertEquals("[L] hi§r", MetaChat.getList().get(0).func_151461_a().func_150260_c());
    }

    @Test
    void unwrapsObjectsWhoseOnlyKeyIsExtra() {
        IChatComponent nested = IChatComponent.Serializer.func_150699_a("{\"extra\":[{\"extra\":[{\"text\":\"a\",\"color\":\"red\"}]},\"b\"]}");
        assertEquals("ab", nested.func_150260_c());
        assertEquals("§ca§r§cb§r", nested.func_150254_d());

        IChatComponent kept = IChatComponent.Serializer.func_150699_a("{\"text\":\"a\",\"extra\":[\"b\"]}");
        assertEquals("ab", kept.func_150260_c());
        assertSame(kept, kept.iterator().next());
        assertThrows(JsonParseException.class, () -> IChatComponent.Serializer.func_150699_a("{\"extra\":[],\"bold\":true}"));
    }
}
