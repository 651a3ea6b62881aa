// Stand-in for Minecraft 1.7.10's EntityPlayer; a message to it reaches the client's chat as a chat packet.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.play.server.S02PacketChat;
import net.minecraft.util.IChatComponent;

public class EntityPlayer {

    public InventoryPlayer field_71071_by = new InventoryPlayer(this);

    public net.minecraft.item.ItemStack func_70694_bm() {
        return field_71071_by.func_70448_g();
    }

    public void func_146105_b(IChatComponent message) {
        Minecraft.func_71410_x().field_71439_g.field_71174_a.func_147251_a(new S02PacketChat(message));
    }
}
