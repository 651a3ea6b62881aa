// Stand-in for Minecraft 1.7.10's C01PacketChatMessage.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C01PacketChatMessage extends Packet {

    private String field_149440_a;

    public C01PacketChatMessage(String message) {
        // Kept whole here; the game's packet cuts a message longer than 100 characters.
        field_149440_a = message;
    }

    @Override
    public String toString() {
        return "C01PacketChatMessage " + field_149440_a;
    }
}
