// Stand-in for Minecraft 1.7.10's S02PacketChat.
package net.minecraft.network.play.server;

import java.io.IOException;

import net.minecraft.network.Packet;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.IChatComponent;

public class S02PacketChat extends Packet {

    private IChatComponent field_148919_a;

    public S02PacketChat() {
    }

    public S02PacketChat(IChatComponent component) {
        field_148919_a = component;
    }

    public void func_148837_a(PacketBuffer data) throws IOException {
        field_148919_a = IChatComponent.Serializer.func_150699_a(data.func_150789_c(32767));
    }

    public IChatComponent func_148915_c() {
        return field_148919_a;
    }
}
