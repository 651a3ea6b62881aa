// Stand-in for Minecraft 1.7.10's client player: sends chat, opens chest windows.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.network.play.client.C01PacketChatMessage;

public class EntityClientPlayerMP extends EntityPlayer {

    public final NetHandlerPlayClient field_71174_a;

    /**
     * The game's constructor also takes the client, world, session and stat file.
     */
    public EntityClientPlayerMP(NetHandlerPlayClient handler) {
        field_71174_a = handler;
    }

    public void func_71165_d(String message) {
        field_71174_a.func_147297_a(new C01PacketChatMessage(message));
    }

    public void func_71007_a(IInventory chest) {
        Minecraft.func_71410_x().func_147108_a(new GuiChest(field_71071_by, chest));
    }
}
