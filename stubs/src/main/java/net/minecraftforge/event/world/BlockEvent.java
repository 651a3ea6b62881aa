// Stand-in for Forge's BlockEvent and BreakEvent.
package net.minecraftforge.event.world;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class BlockEvent extends Event {

    public final int x, y, z;
    public final World world;

    public BlockEvent(int x, int y, int z, World world) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.world = world;
    }

    /**
     * Unlike Forge's break event, it carries no block, metadata or experience to drop, and it is
     * not cancelable.
     */
    public static class BreakEvent extends BlockEvent {

        private final EntityPlayer player;

        public BreakEvent(int x, int y, int z, World world, EntityPlayer player) {
            super(x, y, z, world);
            this.player = player;
        }

        public EntityPlayer getPlayer() {
            return player;
        }
    }
}
