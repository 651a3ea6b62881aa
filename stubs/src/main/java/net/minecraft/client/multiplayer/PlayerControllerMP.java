// Stand-in for Minecraft 1.7.10's PlayerControllerMP: a window click goes to the server as a packet.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.C0EPacketClickWindow;

public class PlayerControllerMP {

    private final Minecraft field_78776_a;

    public PlayerControllerMP(Minecraft mc) {
        field_78776_a = mc;
    }

    public ItemStack func_78753_a(int windowId, int slotId, int button, int mode, EntityPlayer player) {
        field_78776_a.field_71439_g.field_71174_a.func_147297_a(new C0EPacketClickWindow(windowId, slotId, button, mode));
        return null;
    }
}
