// Stand-in for Minecraft 1.7.10's C14PacketTabComplete.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C14PacketTabComplete extends Packet {

    private final String field_149420_a;

    public C14PacketTabComplete(String text) {
        field_149420_a = text;
    }

    /**
     * String form is the stub's own.
     */
    @Override
    public String toString() {
        return "C14PacketTabComplete " + field_149420_a;
    }
}
