// Stand-in for Minecraft 1.7.10's PacketBuffer: VarInt-prefixed UTF-8 strings over a byte array.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class PacketBuffer {

    private final byte[] data;
    private int readIndex;

    public PacketBuffer(byte[] data) {
        this.data = data;
    }

    /** The bytes of a string as the game writes it, for the stand-in's server. */
    public static byte[] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = bytes.length;
        while ((length & -128) != 0) {
            out.write(length & 127 | 128);
            length >>>= 7;
        }
        out.write(length);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }

    public int func_150792_a() throws IOException {
        int value = 0, shift = 0;
        byte b;
        do {
            // The game's buffer, reading past the end, throws an IndexOutOfBoundsException
            // instead.
            if (readIndex >= data.length) throw new IOException("Unexpected end of packet");
            b = data[readIndex++];
            value |= (b & 127) << shift;
            shift += 7;
            // Throws IOException; the game's buffer throws a RuntimeException for an over-long
            // VarInt.
            if (shift > 35) throw new IOException("VarInt too big");
        } while ((b & 128) == 128);
        return value;
    }

    public String func_150789_c(int maxLength) throws IOException {
        int length = func_150792_a();
        if (length > maxLength * 4) throw new IOException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 4 + ")");
        if (length < 0 || readIndex + length > data.length) throw new IOException("The received string length is out of the packet");
        String text = new String(data, readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        if (text.length() > maxLength) throw new IOException("The received string length is longer than maximum allowed (" + text.length() + " > " + maxLength + ")");
        return text;
    }
}
