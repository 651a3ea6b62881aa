// Stand-in for Minecraft 1.7.10's S3APacketTabComplete: the server's completions.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class S3APacketTabComplete extends Packet {

    private final String[] field_149632_a;

    public S3APacketTabComplete(String[] completions) {
        field_149632_a = completions;
    }

    public String[] func_149630_c() {
        return field_149632_a;
    }
}
