/*
 * Lottery box checks: opening an inventory named '#lottery-box' gives a Box screen, and its
 * frames, tooltips and clicks are checked; other names keep GuiChest. The last test checks that
 * breaking a block writes a colour into the held item's tag and posts 'Set!' to the chat.
 */
package su.ixneren.chat;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.InventoryBasic;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.server.management.ItemInWorldManager;
import net.minecraft.world.World;

import org.junit.jupiter.api.Test;

import standin.Game;
import standin.Screen;
import su.ixneren.chat.lottery.type.Box;

class LotteryIT extends TestGame {

    /**
     * Builds the tag {display: {Lore: [...]}} that getLore reads. With no lore the tag still
     * exists, so code guarded on the tag, such as the background step, still runs.
     */
    private static ItemStack stack(Item item, String... lore) {
        ItemStack stack = new ItemStack(item, 1, 0);
        NBTTagList list = new NBTTagList();
        for (String line : lore) list.func_74742_a(new NBTTagString(line));
        NBTTagCompound display = new NBTTagCompound();
        display.func_74782_a("Lore", list);
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74782_a("display", display);
        return stack;
    }

    @Test
    void theLotteryChestOpensTheBox() {
        InventoryBasic chest = new InventoryBasic("#lottery-box", true, 27);
        chest.func_70299_a(0, new ItemStack(Item.func_150898_a(Blocks.field_150357_h), 1, 0));
        ItemStack coloured = stack(Item.func_150899_d(264));
        coloured.func_77978_p().func_74768_a("color", 0x3366CC);
        chest.func_70299_a(1, coloured);
        chest.func_70299_a(9, stack(Item.func_150899_d(266)));
        chest.func_70299_a(26, stack(Item.func_150899_d(266), "100000", "40000", "500;20", "3000"));
        mc.field_71439_g.func_71007_a(chest);
        assertTrue(mc.field_71462_r instanceof Box);

        frame(0, 0);
        assertNotNull(drawn("01 мин. 00 сек."));
        assertNotNull(drawn("500"));
        assertNotNull(drawn("20"));
        assertEquals("metachat:textures/BOX0.png 247x256", Screen.of("quad").get(0).text);
        assertEquals("metachat:textures/closed.png 33x33", Screen.of("quad").get(1).text);
        assertTrue(Screen.of("rect").stream().anyMatch(r -> (r.color & 0xFFFFFF) == 0x3366CC && r.text.equals(" 33x33")));
        assertEquals("Diamond", Screen.of("item").get(0).text);

        // The click packets below show that 110, 35 lies over slot 0 and 160, 145 over slot 26,
        // and each point shows its own tooltip.
        frame(110, 35);
        assertNotNull(drawn("Закрытый слот"));
        assertTrue(Screen.of("text").stream().anyMatch(d -> d.text.contains("500 ${gold}")));
        assertNotNull(drawn("Открыть за "));
        frame(160, 145);
        assertNotNull(drawn("Обновить награды"));
        assertNotNull(drawn("3 000 "));

        Game.click(160, 145);
        Game.click(110, 35);
        assertEquals("C0EPacketClickWindow window 0 slot 26 button 0 mode 0\nC0EPacketClickWindow window 0 slot 0 button 0 mode 0", sent());
    }

    @Test
    void pricesThatCannotBePaid() {
        InventoryBasic chest = new InventoryBasic("#lottery-box", true, 27);
        chest.func_70299_a(0, new ItemStack(Item.func_150898_a(Blocks.field_150357_h), 1, 0));
        chest.func_70299_a(26, stack(Item.func_150899_d(266), "100000", "40000", "Невозможно;Невозможно"));
        mc.field_71439_g.func_71007_a(chest);
        frame(0, 0);
        frame(110, 35);
        assertEquals(2, Screen.of("text").stream().filter(d -> d.text.equals("Невозможно")).count());
        assertNotNull(drawn("Открытие за золото невозможно"));
        assertNotNull(drawn("Открытие за рубины невозможно"));
    }

    @Test
    void otherChestsStayChests() {
        mc.field_71439_g.func_71007_a(new InventoryBasic("#lottery-wheel", true, 27));
        assertEquals("GuiChest", mc.field_71462_r.getClass().getSimpleName());
    }

    @Test
    void breakingABlockColoursTheHeldItem() throws Exception {
        EntityPlayer player = new EntityPlayer();
        player.field_71071_by.field_70461_c = 2;
        player.field_71071_by.func_70299_a(2, new ItemStack(Item.func_150899_d(264), 1, 0));
        new ItemInWorldManager(new World(true), player).func_73084_b(0, 64, 0);
        assertNull(player.func_70694_bm().func_77978_p());

        new ItemInWorldManager(new World(false), player).func_73084_b(0, 64, 0);
        assertEquals(new Color(7277457).getRGB(), player.field_71071_by.func_70301_a(2).func_77978_p().func_74762_e("color"));
        assertEquals("Set!§r", MetaChat.getList().get(0).func_151461_a().func_150260_c());
    }
}
