// Stand-in for Minecraft 1.7.10's NetHandlerPlayClient: sent packets are recorded; chat and completion
// packets from the server are handled as the game does.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.network.Packet;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.network.play.server.S3APacketTabComplete;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;

public class NetHandlerPlayClient {

    /** What was sent to the server. */
    public final List<Packet> sent = new ArrayList<>();
    private final Minecraft field_147299_f;

    public NetHandlerPlayClient(Minecraft mc) {
        field_147299_f = mc;
    }

    public void func_147297_a(Packet packet) {
        sent.add(packet);
    }

    public void func_147251_a(S02PacketChat packet) {
        ClientChatReceivedEvent event = new ClientChatReceivedEvent(packet.func_148915_c());
        MinecraftForge.EVENT_BUS.post(event);
        if (event.message != null) {
            field_147299_f.field_71456_v.func_146158_b().func_146227_a(event.message);
        }
    }

    public void func_147219_a(S3APacketTabComplete packet) {
        if (field_147299_f.field_71462_r instanceof GuiChat) {
            ((GuiChat) field_147299_f.field_71462_r).func_146406_a(packet.func_149630_c());
        }
    }
}
