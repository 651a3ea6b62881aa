/*
 * Lottery screen shown in place of a chest whose title marks it as a box. The constructor lays out
 * the chest inventory in three parts. Slots 0 to 8 form a 3×3 grid of large cells, and the next
 * nine form two rows of small cells. The remaining indices up to 26 become hidden slots, and the
 * last of them carries the round data in its lore. Each frame the screen reads that lore for the
 * countdown and prices, and picks a background by whether slot 9 is filled. The single button
 * clicks the hidden info slot. Cells holding the Blocks.field_150357_h item are drawn and
 * described as closed.
 */
package su.ixneren.chat.lottery.type;

import java.awt.Color;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import su.ixneren.chat.MetaChat;
import su.ixneren.chat.lottery.CustomIcons;
import su.ixneren.chat.lottery.LotteryModule;
import su.ixneren.lib.api.fonts.FontTypes;
import su.ixneren.lib.handlers.currency.CurrencyHandler;

public class Box<T extends ILotteryContainer> extends ILottery {

    /**
     * The background chosen each frame; BoxButton reads its path to pick its tooltip.
     */
    private ResourceLocation active = null;
    private String timeExpired = "";
    /**
     * Prices arrive as strings from the info lore; this non-numeric word marks an option as
     * unavailable in both drawScreen and getToolTip.
     */
    private String priceGold = "Невозможно";
    private String priceGem = "128";
    private String priceRoll = "1000";
    private Slot slotInformation;
    private static ResourceLocation toClosed;
    /**
     * Groups thousands, e.g. 12345 gives "12,345" with the default locale's separator.
     */
    private static DecimalFormat format = new DecimalFormat("#,###");

    static {
        toClosed = new ResourceLocation(MetaChat.MODID, "textures/closed.png");
    }

    public Box(T container) {
        super(container);

        // Only a BoxContainer gets the slot layout and size; any other container gets no slots
        // from here.
        if (!(container instanceof BoxContainer)) return;

        // GUI size in pixels: 256 tall, 247 wide.
        field_147000_g = 256;
        field_146999_f = 247;

        int index = 0;

        // x is the outer loop, so indices run down each column: 0 at (14,36), 1 at (14,72), 3 at
        // (50,36); the 33-pixel cells sit on a 36-pixel pitch.
        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                addSlot(new BoxSlot(getContainer().inventory, index, 14 + x * 36, 36 + y * 36));
                index++;
            }
        }

        // Each row is {left x, y, count}; 16-pixel cells on an 18-pixel pitch, so the first row
        // takes indices 9 to 13 from x 138, and the second takes 14 to 17 from x 147.
        int[][] smallSlotRows = new int[][]{
                {138, 103, 5},
                {147, 121, 4}
        };

        for (int i = 0; i < smallSlotRows.length; i++) {
            int countSlots = smallSlotRows[i][2];
            for (int j = 0; j < countSlots; j++) {
                addSlot(new BoxSlot(getContainer().inventory, index, smallSlotRows[i][0] + (j * 18), smallSlotRows[i][1], 16, 16));
                index++;
            }
        }
        // Indices 18 to 26 become off-screen hidden slots; slotInformation keeps the last one,
        // index 26, the same slot readInformation parses.
        for (int i = index; i < 27; i++) {
            addSlot(slotInformation = new BoxInvisibleSlot(((BoxContainer) container).inventory, i, -40, -40));
        }
        addPlayerSlots(getContainer().player.field_71071_by, 44, 174);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Id 0 is the id func_146284_a reacts to; the position is relative to the screen's
        // top-left corner.
        field_146292_n.add(new BoxButton(0, field_147003_i + 64, field_147009_r + 148, 122, 19, ""));
    }

    @Override
    public void drawScreen(int x, int y) {
        // Установить время до окончания раунда и цены
        {
            // Refreshes timeExpired and the prices from the info slot before anything that uses
            // them is drawn.
            drawDateUpdateAndPrice();
            renderString(FontTypes.minecraftFive, timeExpired, field_147003_i + field_146999_f / 2F, field_147009_r + 18, 36F, 0.2F, new Color(7277457));
        }

        // Установка цен
        String formattedPrice = priceGold;
        // Digit-only prices are grouped, e.g. "2500" shows as "2,500"; any string with a
        // non-digit, the default word included, shows as unavailable.
        if (!formattedPrice.matches(".*\\D.*")) {
            formattedPrice = format.format(Integer.parseInt(priceGold));
        } else {
            formattedPrice = "Невозможно";
        }
        renderString(FontTypes.minecraftFive, formattedPrice, field_147003_i + 151, field_147009_r + 50, 36F, 0.2F, Color.ORANGE, false);

        formattedPrice = priceGem;
        if (!formattedPrice.matches(".*\\D.*")) {
            formattedPrice = format.format(Integer.parseInt(priceGem));
        } else {
            formattedPrice = "Невозможно";
        }

        renderString(FontTypes.minecraftFive, formattedPrice, field_147003_i + 151, field_147009_r + 67, 36F, 0.2F, Color.RED, false);
    }

    private List<String> readInformation() {
        // Slot 26 is the last hidden slot, which holds the round data.
        ItemStack stack = getContainer().inventory.func_70301_a(26);
        return getLore(stack);
    }

    private void drawDateUpdateAndPrice() {
        List<String> info = readInformation();
        // The times are parsed only when there are at least three lore lines; otherwise the
        // countdown shows a 45-second default.
        long expired = System.currentTimeMillis() + 45_000;
        long now = System.currentTimeMillis();
        if (info.size() > 2) {
            expired = Long.parseLong(info.get(0));
            now = Long.parseLong(info.get(1));
        }
        timeExpired = formatDuration(expired - now);

        if (info.size() >= 3) {
            // Цена
            if (info.get(2).contains(";")) {
                String[] prices = info.get(2).split(";");
                priceGold = prices[0];
                priceGem = prices[1];
            }
        }
        if (info.size() >= 4) {
            priceRoll = info.get(3);
        }
    }

    private String formatDuration(long duration) {
        // Shows only minutes within the hour and seconds: 3,725,000 ms gives 62 minutes, so 2, and
        // 5 seconds, shown as "02 мин. 05 сек.".
        long seconds = duration / 1000 % 60;
        long minutes = duration / (1000 * 60) % 60;
        return String.format("%s мин. %s сек.", pad(minutes), pad(seconds));
    }

    private String pad(long value) {
        if (value < 10) return "0" + value;
        return String.valueOf(value);
    }

    @Override
    public ILottery create(IInventory container, EntityPlayer player) {
        // Builds a fresh screen around the given chest inventory and player.
        return new Box<>(new BoxContainer(container, player));
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // A filled slot 9, the first small cell, selects BOX0, and an empty one selects BOX1;
        // BoxButton tells them apart by the "0" in the path.
        if (getContainer().inventory.func_70301_a(9) != null) {
            active = LotteryModule.getLocation("BOX0");
        } else {
            active = LotteryModule.getLocation("BOX1");
        }

        field_146297_k.func_110434_K().func_110577_a(active);
        // Draws the whole background from the texture's origin at the screen corner.
        func_73729_b(field_147003_i, field_147009_r, 0, 0, field_146999_f, field_147000_g);
    }

    @Override
    protected BoxContainer getContainer() {
        return (BoxContainer) field_147002_h;
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (button.field_146127_k == 0) {
            // Button 0 is turned into a click on the hidden info slot, index 26, with mouse button
            // 0 and mode 0.
            func_146984_a(slotInformation, slotInformation.field_75222_d, 0, 0);
        }
    }

    @Override
    public List<String> getToolTip(ItemStack stack) {
        // A closed cell gets a generated tooltip listing both ways to open it; any other item gets
        // the default tooltip.
        if (stack.func_77973_b() instanceof ItemBlock && Block.func_149634_a(stack.func_77973_b()) == Blocks.field_150357_h) {
            List<String> list = new ArrayList<>();
            list.add("§aЗакрытый слот");
            list.add("§8Какой же предмет он в себе скрывает?…");
            list.add("");
            // Gold opens a cell with the left mouse button and gems with the right, per the hint
            // lines.
            if (priceGold.equals("Невозможно")) {
                list.add("§aОткрытие за золото невозможно");
            } else {
                list.add("§aОткрыть за §6 " + format.format(Integer.parseInt(priceGold)) + " " + CurrencyHandler.getGoldCurrency().getChatIcon());
                list.add("§8Нажми §bЛКМ §8(Левая кнопка мыши)");
            }
            list.add("");
            if (priceGem.equals("Невозможно")) {
                list.add("§aОткрытие за рубины невозможно");
            } else {
                list.add("§aОткрыть за §c" + format.format(Integer.parseInt(priceGem)) + " " + CurrencyHandler.getRubCurrency().getChatIcon());
                list.add("§8Нажми §bПКМ §8(Правая кнопка мыши)");
            }
            return list;
        }
        return super.getToolTip(stack);
    }

    public static class BoxContainer extends ILotteryContainer {

        /**
         * The chest inventory and player handed over from the chest screen; Box reads cell
         * contents and the player inventory through them.
         */
        private final IInventory inventory;
        private final EntityPlayer player;

        public BoxContainer(IInventory inventory, EntityPlayer player) {
            this.inventory = inventory;
            this.player = player;
        }

        public boolean func_75145_c(EntityPlayer entityPlayer) {
            return true;
        }

        @Override
        public Slot addSlot(Slot slot) {
            // A public route to the container's protected add-slot method.
            return super.func_75146_a(slot);
        }

        public ItemStack func_75144_a(int slotId, int dragType, int clickType, EntityPlayer player) {
            // Returns null for every click, so this container itself moves no items.
            return null;
        }
    }

    public static class BoxSlot extends ILotterySlot {

        /**
         * The last color built, reused for as long as the tag's color stays the same.
         */
        private Color cacheColor = null;

        public BoxSlot(IInventory inventory, int index, int x, int y) {
            this(inventory, index, x, y, 33, 33);
        }

        public BoxSlot(IInventory inventory, int index, int x, int y, int w, int h) {
            super(inventory, index, x, y, w, h);
        }

        @Override
        public boolean hasCustomRenderIcon() {
            // Closed items draw the shared closed texture instead of their own icon.
            return func_75216_d() && func_75211_c().func_77973_b() == Item.func_150898_a(Blocks.field_150357_h);
        }

        @Override
        public IIcon getIconToRender() {
            return CustomIcons.getIcon(toClosed);
        }

        @Override
        public ResourceLocation toBindIcon() {
            return toClosed;
        }

        @Override
        public void renderBackgroundColor(NBTTagCompound tag, ILottery lottery) {
            if (!tag.func_74764_b("color")) return;

            Color color;
            // Color(int) drops alpha and getRGB reports full alpha, so OR-ing the tag value with
            // 0xFF000000 makes the two comparable; a new Color is built only when the rgb part
            // changes.
            if (cacheColor == null || cacheColor.getRGB() != (0xFF000000 | tag.func_74762_e("color")))
                color = cacheColor = new Color(tag.func_74762_e("color"));
            else
                color = cacheColor;

            // Fills the whole slot from its local origin with one flat color, since the top and
            // bottom colors are the same.
            lottery.func_73733_a(0, 0, getWidth(), getHeight(), color.getRGB(), color.getRGB());
        }
    }

    /**
     * A zero-sized slot that never counts as hovered, so the info slot stays invisible and out of
     * reach of the mouse.
     */
    public static class BoxInvisibleSlot extends ILotterySlot {

        public BoxInvisibleSlot(IInventory inventory, int index, int x, int y) {
            super(inventory, index, x, y, 0, 0);
        }

        @Override
        protected boolean isMouseOverSlot(int guiLeft, int guiTop, int mx, int my) {
            return false;
        }
    }

    public static class BoxButton extends GuiButton {

        public BoxButton(int index, int x, int y, int w, int h, String text) {
            super(index, x, y, w, h, text);
        }

        @Override
        public void func_146112_a(Minecraft mc, int x, int y) {
            // Hover is recomputed from the mouse each frame; the right and bottom edges are
            // excluded.
            field_146123_n = x >= field_146128_h && y >= field_146129_i && x < field_146128_h + field_146120_f && y < field_146129_i + field_146121_g;
            int hoverState = func_146114_a(field_146123_n);

            // State 1 is an enabled button without the mouse over it; in that state nothing is
            // drawn, so the outline and tooltip appear only on hover or when the button is
            // disabled.
            if (hoverState != 1) {
                // The button lives inside a Box screen, which is the current screen while it
                // draws, so the cast holds.
                ILottery lottery = (ILottery) mc.field_71462_r;

                GL11.glPushMatrix();
                // A Z offset of 1 lifts the white frame above what lies at depth 0. The edges are
                // inset, with one-pixel corner steps, so the corners look rounded.
                GL11.glTranslatef(0, 0, 1F);
                // Horizontal
                lottery.func_73730_a(field_146128_h + 2, field_146128_h + field_146120_f - 4, field_146129_i, Color.WHITE.getRGB());
                lottery.func_73730_a(field_146128_h + 2, field_146128_h + field_146120_f - 4, field_146129_i + field_146121_g - 1, Color.WHITE.getRGB());
                // Corner
                lottery.func_73730_a(field_146128_h + 1, field_146128_h + 2, field_146129_i + 1, Color.WHITE.getRGB());
                lottery.func_73730_a(field_146128_h + field_146120_f - 4, field_146128_h + field_146120_f - 3, field_146129_i + 1, Color.WHITE.getRGB());
                // Vertical
                lottery.func_73728_b(field_146128_h, field_146129_i + 1, field_146129_i + field_146121_g - 2, Color.WHITE.getRGB());
                lottery.func_73728_b(field_146128_h + field_146120_f - 2, field_146129_i + 1, field_146129_i + field_146121_g - 2, Color.WHITE.getRGB());
                // Corner
                lottery.func_73730_a(field_146128_h + 1, field_146128_h + 2, field_146129_i + field_146121_g - 2, Color.WHITE.getRGB());
                lottery.func_73730_a(field_146128_h + field_146120_f - 4, field_146128_h + field_146120_f - 3, field_146129_i + field_146121_g - 2, Color.WHITE.getRGB());
                GL11.glPopMatrix();

                // BOX0 (slot 9 filled) shows the refresh text, and BOX1 shows the offer to start.
                if (((Box<?>) lottery).active.func_110623_a().contains("0")) {
                    if (fullOpen(lottery)) {
                        lottery.drawHoveringText(Collections.singletonList("§bОбновить награды"), x, y, mc.field_71466_p);
                    } else {
                        // The refresh price is grouped, then every non-digit becomes a space, e.g.
                        // "1000" becomes "1,000" and then "1 000".
                        String price = "§8Стоимость: §6" + format.format(Integer.parseInt(((Box<?>) lottery).priceRoll)).replaceAll("\\D", " ") + " §r" + CurrencyHandler.getGoldCurrency().getChatIcon().toString();
                        lottery.drawHoveringText(Arrays.asList("§bОбновить награды", price), x, y, mc.field_71466_p);
                    }
                } else {
                    lottery.drawHoveringText(Arrays.asList("§aЗапустить лотерею", "§6Это можно сделать БЕСПЛАТНО§8, золото", "§8списывается только за открытие слотов"), x, y, mc.field_71466_p);
                }
            }
        }

        /**
         * True when none of the nine large cells holds a closed item; empty cells are skipped, so
         * an empty grid counts as fully open.
         */
        private boolean fullOpen(ILottery lottery) {
            for (int i = 0; i < 9; i++) {
                if (!lottery.getContainer().func_75139_a(i).func_75216_d()) continue;

                if (lottery.getContainer().func_75139_a(i).func_75211_c() == null) continue;

                if (lottery.getContainer().func_75139_a(i).func_75211_c().func_77973_b() == Item.func_150898_a(Blocks.field_150357_h)) {
                    return false;
                }
            }
            return true;
        }
    }
}
