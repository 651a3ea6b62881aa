// Stand-in for Minecraft 1.7.10's client: holds the screen, the chat, the font and the player; draws a frame.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiIngame;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.multiplayer.PlayerControllerMP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;

import org.lwjgl.input.Mouse;

import standin.Screen;

public class Minecraft {

    private static Minecraft theMinecraft;

    public int field_71443_c, field_71440_d;
    public FontRenderer field_71466_p = new FontRenderer();
    public GuiIngame field_71456_v;
    public GuiScreen field_71462_r;
    public EntityClientPlayerMP field_71439_g;
    public PlayerControllerMP field_71442_b;
    private final TextureManager textureManager = new TextureManager();

    public Minecraft(int displayWidth, int displayHeight) {
        theMinecraft = this;
        field_71443_c = displayWidth;
        field_71440_d = displayHeight;
        field_71456_v = new GuiIngame(this);
        field_71439_g = new EntityClientPlayerMP(new NetHandlerPlayClient(this));
        field_71442_b = new PlayerControllerMP(this);
    }

    public static Minecraft func_71410_x() {
        return theMinecraft;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** Runs the task on the client thread; here, at once. */
    public void func_152344_a(Runnable task) {
        task.run();
    }

    public void func_147108_a(GuiScreen gui) {
        GuiOpenEvent event = new GuiOpenEvent(gui);
        // The post's result is ignored here, so a cancelled GuiOpenEvent still opens event.gui.
        // Forge's Minecraft returns early on cancel, and before posting it replaces a null screen
        // with the main menu or the game-over screen.
        MinecraftForge.EVENT_BUS.post(event);
        field_71462_r = event.gui;
        if (event.gui != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            event.gui.func_146280_a(this, res.func_78326_a(), res.func_78328_b());
        }
    }

    /** One frame: the in-game overlay with the chat, then the open screen, into the stand-in screen. */
    public void func_71411_J() {
        Screen.clear();
        ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
        int x = Mouse.getEventX() * res.func_78326_a() / field_71443_c;
        int y = res.func_78328_b() - Mouse.getEventY() * res.func_78328_b() / field_71440_d - 1;
        field_71456_v.func_73830_a(0, field_71462_r != null, x, y);
        if (field_71462_r != null) {
            field_71462_r.func_73863_a(x, y, 0);
        }
    }
}
