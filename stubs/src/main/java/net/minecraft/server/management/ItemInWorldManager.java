// Stand-in for Minecraft 1.7.10's ItemInWorldManager: the server side of a player breaking a block, with
// Forge's break event.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class ItemInWorldManager {

    public World field_73092_a;
    public EntityPlayer field_73090_b;

    public ItemInWorldManager(World world, EntityPlayer player) {
        field_73092_a = world;
        field_73090_b = player;
    }

    public boolean func_73084_b(int x, int y, int z) {
        MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(x, y, z, field_73092_a, field_73090_b));
        return true;
    }
}
