// Stand-in for the game's start: creates the game, loads the mods as FML does, runs the scripts in scripts/ as
// the script host does, and hands on what the server sends and what the player does. main is the README's start.
package standin;

import cpw.mods.fml.common.Loader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import minetweaker.MineTweakerAPI;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.network.PacketBuffer;
import net.minecraft.network.play.server.S02PacketChat;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class Game {

    public static Minecraft mc;

    public static synchronized Minecraft boot() throws Exception {
        if (mc == null) {
            mc = new Minecraft(854, 480);
            Loader.instance().loadMods();
            File[] scripts = new File("scripts").listFiles((dir, name) -> name.endsWith(".zs"));
            if (scripts != null) {
                Arrays.sort(scripts);
                for (File script : scripts) {
                    MineTweakerAPI.run(new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8));
                }
            }
        }
        return mc;
    }

    /** A chat message from the server, as JSON text, through the client's packet handling. */
    public static void chat(String json) throws IOException {
        S02PacketChat packet = new S02PacketChat();
        packet.func_148837_a(new PacketBuffer(PacketBuffer.encode(json)));
        mc.field_71439_g.field_71174_a.func_147251_a(packet);
    }

    /** Puts the mouse at a point of the scaled GUI screen. */
    public static void point(int x, int y) {
        int scale = new ScaledResolution(mc, mc.field_71443_c, mc.field_71440_d).func_78325_e();
        Mouse.setEvent(x * scale, mc.field_71440_d - (y + 1) * scale, -1, false);
    }

    /** A left click at a point of the scaled GUI screen: press, then release. */
    public static void click(int x, int y) {
        point(x, y);
        for (boolean pressed : new boolean[]{true, false}) {
            Mouse.setEvent(Mouse.getEventX(), Mouse.getEventY(), 0, pressed);
            if (mc.field_71462_r != null) mc.field_71462_r.func_146274_d();
        }
    }

    public static void key(char character, int key) {
        Keyboard.setEvent(character, key);
        mc.field_71462_r.func_146282_l();
    }

    public static void type(String text) {
        for (char c : text.toCharArray()) key(c, 0);
    }

    public static void main(String[] args) throws Exception {
        boot();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.trim().isEmpty()) chat(line);
        }
        mc.func_147108_a(new GuiChat());
        for (Object button : new ArrayList<Object>(mc.field_71462_r.field_146292_n)) {
            GuiButton tab = (GuiButton) button;
            click(tab.field_146128_h + 1, tab.field_146129_i + 1);
            point(0, 0);
            mc.func_71411_J();
            out.println("== tab " + tab.field_146126_j);
            for (Screen.Drawn drawn : Screen.joined()) {
                out.println(drawn);
            }
        }
    }
}
