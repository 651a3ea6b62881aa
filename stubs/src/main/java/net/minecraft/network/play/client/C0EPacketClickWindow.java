// Stand-in for Minecraft 1.7.10's C0EPacketClickWindow.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class C0EPacketClickWindow extends Packet {

    private final int field_149554_a, field_149552_b, field_149553_c, field_149550_f;

    /**
     * Unlike the game's packet, this one takes no clicked item stack and no action number.
     */
    public C0EPacketClickWindow(int windowId, int slotId, int button, int mode) {
        field_149554_a = windowId;
        field_149552_b = slotId;
        field_149553_c = button;
        field_149550_f = mode;
    }

    @Override
    public String toString() {
        return "C0EPacketClickWindow window " + field_149554_a + " slot " + field_149552_b + " button " + field_149553_c + " mode " + field_149550_f;
    }
}
