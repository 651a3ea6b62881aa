/*
 * Hooks lottery screens into the game. init creates the instance, and its constructor subscribes
 * it to the Forge event bus. After that, onGuiOpen watches chest screens. When the chest title
 * starts with the "#lottery-" marker, it swaps in the screen built by the matching LotteryType.
 * getLocation caches texture locations under the mod's textures folder. A second handler runs on
 * block break outside the remote world and writes a fixed color into the held item's tag.
 */
package su.ixneren.chat.lottery;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.awt.Color;
import java.util.HashMap;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

import su.ixneren.chat.MetaChat;
import su.ixneren.chat.lottery.type.LotteryType;

public class LotteryModule {

    public static LotteryModule instance;
    /**
     * Maps a short texture name to its location; "BOX0" becomes a location with path
     * textures/BOX0.png in the mod's domain.
     */
    public static HashMap<String, ResourceLocation> mapLoc = new HashMap<>();

    public static void init() {
        instance = new LotteryModule();
    }

    public LotteryModule() {
        MinecraftForge.EVENT_BUS.register(this);
    }
    
    public static ResourceLocation getLocation(String name) {
        if(mapLoc.containsKey(name)) {
            return mapLoc.get(name);
        }
        ResourceLocation rl = new ResourceLocation(MetaChat.MODID, "textures/"+name+".png");
        mapLoc.put(name, rl);
        return rl;
    }

    @SubscribeEvent
    public void onGuiOpen(GuiOpenEvent event) {
        if (event.gui instanceof GuiChest) {

            GuiChest gui = (GuiChest) event.gui;

            // Reads the name of the chest's inventory, which carries the lottery marker.
            String containerName = ((ContainerChest) gui.field_147002_h).func_85151_d().func_145825_b();

            if (containerName != null && containerName.startsWith("#lottery-")) {
                // The rest of the title names the type, e.g. "#lottery-box" gives "box"; replace
                // drops every occurrence of the marker, not only the leading one.
                String type = containerName.replace("#lottery-", "");

                LotteryType t = LotteryType.value(type);
                // An unknown type leaves the ordinary chest screen open.
                if (t == null) return;

                // The new screen is built from the chest inventory and the player that owns the
                // chest screen's player inventory.
                event.gui = t.create(gui.field_147015_w, ((InventoryPlayer) gui.field_147016_v).field_70458_d);
            }
        }
    }
    
    @SubscribeEvent
    public void colorHeldItem(BlockEvent.BreakEvent event) {
        // Returns early in the remote world, so the tag is written only on the other side.
        if(event.world.field_72995_K) return;
        ItemStack stack = event.getPlayer().func_70694_bm();
        if(stack == null) {
            return;
        }
        // Keeps an existing tag so its other entries survive; an item without one gets a fresh
        // tag.
        NBTTagCompound tag = stack.func_77942_o() ? stack.func_77978_p() : new NBTTagCompound();
        // Color(int) ignores alpha and getRGB reports it as fully opaque, so the stored int has
        // its top byte set and is negative.
        tag.func_74768_a("color", new Color(7277457).getRGB());
        stack.func_77982_d(tag);
        // Writes the changed stack back into the player's currently selected slot.
        event.getPlayer().field_71071_by.func_70299_a(event.getPlayer().field_71071_by.field_70461_c, stack);
        event.getPlayer().func_146105_b(new ChatComponentText("Set!"));
    }
}
