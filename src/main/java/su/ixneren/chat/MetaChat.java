/*
 * Client mod entry point that keeps the chat split into tabs. On init it subscribes to both event
 * buses. It swaps the plain GuiChat for NewGuiChat, adds one ButtonChat per ChatType, and adds a
 * timestamp toggle to the chat options screen. It also scans its own jar for chat pictures and
 * registers them by short name. Incoming lines are classified by getType and stored through add,
 * which also copies each line into ALL. The static current tab is shared with ButtonChat and read
 * by getList.
 */
package su.ixneren.chat;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;
import java.util.jar.JarFile;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.ScreenChatOptions;
import net.minecraft.event.HoverEvent;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.common.MinecraftForge;

import su.ixneren.chat.lang.CTCore;
import su.ixneren.chat.lottery.LotteryModule;
import su.ixneren.lib.handlers.options.OptionValue;
import su.ixneren.lib.handlers.options.OptionsHandler;
import su.ixneren.lib.utils.RegexUtils;

@Mod(name = MetaChat.MODNAME, modid = MetaChat.MODID, acceptableRemoteVersions = "*")
public class MetaChat {

    public static final String MODID = "metachat";
    public static final String MODNAME = "Meta Chat";

    @Mod.Instance
    public static MetaChat instance;

    /**
     * Shared, mutable tab selection; it is written only by changeTab and read by ButtonChat when
     * drawing and by getList.
     */
    public static ChatType current = ChatType.ALL;

    private static DateFormat timeFormat = new SimpleDateFormat("HH:mm"),
    timeFormatHover = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    private static String lastMsg = "";
    private static long lastReceive = 0;

    /**
     * Registry of chat pictures keyed by file name without ".png"; the first registration of a
     * name wins.
     */
    private static HashMap<String, MetaChatPic> pics = new HashMap<>();

    /**
     * Matches a '#' with six hex digits, optionally followed by more '-'-separated six-digit
     * groups, e.g. "#FF0000-00FF00".
     */
    private static final Pattern patternHEXClear = Pattern.compile("(#[0-9A-Fa-f]{6}(?:-[0-9A-Fa-f]{6}){0,})");

    private HashMap<Character, Integer> width = new HashMap<>();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // CTCore.register only runs when modtweaker2 is present, so the mod still loads without
        // it.
        if (Loader.isModLoaded("modtweaker2")) {
            CTCore.register();
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // Handlers here include Forge GUI and chat events as well as FML ones, hence registration
        // on both buses. Pictures are scanned after LotteryModule.init.
        MinecraftForge.EVENT_BUS.register(this);
        FMLCommonHandler.instance().bus().register(this);
        LotteryModule.init();
        initImageChat();
    }

    @SubscribeEvent
    public void openChat(GuiOpenEvent event) {
        // The check compares the exact class rather than using instanceof, so a NewGuiChat opened
        // here is not replaced again when its own open event fires. field_146409_v is passed on as
        // the new screen's constructor string.
        if (event.gui != null && event.gui.getClass() == GuiChat.class) {
            event.gui = new NewGuiChat(((GuiChat) event.gui).field_146409_v);
        }
    }

    // Messages without click or hover events are rebuilt through RegexUtils.translate
    @SubscribeEvent
    public void rebuildPlainMessage(ClientChatReceivedEvent event) {

        boolean hasClickOrHover = false;

        // The loop visits every sibling component and never breaks. A single component with either
        // style value set keeps the whole message untouched.
        Iterator<IChatComponent> iter = event.message.iterator();
        while (iter.hasNext()) {
            IChatComponent comp = iter.next();
            if (comp.func_150256_b().func_150210_i() == null &&
                comp.func_150256_b().func_150235_h() == null) {
                continue;
            }
            hasClickOrHover = true;
        }

        if (!hasClickOrHover) {
            // Only messages with no such component are flattened into one ChatComponentText built
            // from RegexUtils.translate, so nested styling structure is lost for them.
            event.message = new ChatComponentText(RegexUtils.translate(event.message.func_150254_d()));
        }
    }

    private void initImageChat() {
        // The jar comes from the active mod container's source. If that source cannot be opened as
        // a JarFile, the IOException is printed and the picture registry stays empty.
        try (JarFile file = new JarFile(Loader.instance().activeModContainer().getSource())) {
            final ClassLoader loader = MetaChat.class.getClassLoader();

            file.stream().forEach(entry -> {
                String nameJar = entry.getName();

                // The filters keep only ".png" entries under assets/metachat/textures/chat/,
                // subfolders included. The check is case-sensitive, unlike isImageFile.
                if (!nameJar.endsWith(".png")) return;
                if (!nameJar.startsWith("assets/" + MODID + "/textures/chat/")) return;

                try (InputStream stream = loader.getResourceAsStream(nameJar)) {
                    // A PNG that ImageIO cannot decode makes getImageSize throw. The catch below
                    // prints the error and the scan moves on to the next entry.
                    Dimension imageSize = getImageSize(stream);

                    // For "assets/metachat/textures/chat/emoji/smile.png", shortName is "smile"
                    // and fullPath is "textures/chat/emoji/", which gives the location
                    // metachat:textures/chat/emoji/smile.png.
                    String nameSplit[] = nameJar.split("/");
                    final String shortName = nameSplit[nameSplit.length - 1].replace(".png", "");
                    final String fullPath = nameJar.replace(shortName + ".png", "").replace("assets/" + MODID + "/", "");

                    putToRegister(imageSize, shortName, fullPath, MODID);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Duplicate names are ignored, so two folders holding the same file name keep whichever jar
     * entry came first.
     */
    public static void putToRegister(Dimension imageSize, String name, String path, String modid) {
        if (pics.containsKey(name)) {
            return;
        }

        // The picture's name is stored with ".png". Because of this, MetaChatPic.getOriginal
        // yields "${smile.png}" for the example above.
        MetaChatPic pic = new MetaChatPic(imageSize, name + ".png", path, modid);
        pics.put(name, pic);
    }

    /**
     * This returns the live map, so callers' changes affect lookups here.
     */
    public static HashMap<String, MetaChatPic> getPics() {
        return pics;
    }

    public static MetaChatPic getPic(String name) {
        // This returns null when no picture has that name.
        return getPics().getOrDefault(name, null);
    }

    private static boolean isImageFile(String fileName) {
        String lowerCaseFileName = fileName.toLowerCase();
        return lowerCaseFileName.endsWith(".png");
    }

    public static Dimension getImageSize(InputStream inputStream) throws IOException {
        BufferedImage image = ImageIO.read(inputStream);
        return new Dimension(image.getWidth(), image.getHeight());
    }

    /**
     * The same Date feeds both formats, so the short "HH:mm " prefix and the hover text agree. The
     * hover text adds seconds, the full date and the default time-zone ID. The trailing space
     * separates the stamp from the message.
     */
    public static IChatComponent createTime() {
        Date d = new Date();
        String time = timeFormat.format(d);

        ChatComponentText timestamp = new ChatComponentText(EnumChatFormatting.DARK_GRAY + time + " ");

        String hover = timeFormatHover.format(d) + " " + TimeZone.getDefault().getID();

        timestamp.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ChatComponentText(hover)));
        return timestamp;
    }

    @SubscribeEvent
    public void drawChat(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.gui instanceof GuiChat) {
            int lineHeight = event.gui.field_146295_m - Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146246_g() - 30;

            int skipW = 2;
            // Each button's id is its ordinal, and buttons are laid out left to right with 2-unit
            // gaps. ALL sits at x=2, GLOBAL at 26, LOCAL at 66, TRADE at 102, MESSAGE at 156 and
            // SERVER at 174.
            for (int i = 0; i < ChatType.values().length; i++) {
                event.gui.field_146292_n.add(new ButtonChat(i, skipW, lineHeight - 12, ChatType.values()[i].getWidth(), 12, ChatType.values()[i].display, ChatType.values()[i]));

                skipW += 2 + ChatType.values()[i].getWidth();
            }
        } else if (event.gui instanceof ScreenChatOptions) {
            // A missing option counts as true, so the label reads on (green) until the player
            // switches it off (red). x works out to half the width plus 5.
            String time = OptionsHandler.getOrCreate("chat.timestamp", OptionValue.of(true)).getBoolean()
                ? EnumChatFormatting.GREEN + "Время в чате: вкл"
                : EnumChatFormatting.RED + "Время в чате: выкл";
            event.gui.field_146292_n.add(new GuiButton(1001, event.gui.field_146294_l / 2 - 155 + 160, event.gui.field_146295_m / 6 + 96, 150, 20, time) {
                @Override
                public void func_146118_a(int p_146118_1_, int p_146118_2_) {
                    super.func_146118_a(p_146118_1_, p_146118_2_);
                    // The stored value is flipped by writing the opposite string. The label is
                    // then re-read from the option store so it matches what was saved.
                    OptionsHandler.setOption("chat.timestamp", (OptionsHandler.getOrCreate("chat.timestamp", OptionValue.of(true)).getBoolean() ? "false" : "true"));
                    field_146126_j = OptionsHandler.getOrCreate("chat.timestamp", OptionValue.of(true)).getBoolean()
                        ? EnumChatFormatting.GREEN + "Время в чате: вкл"
                        : EnumChatFormatting.RED + "Время в чате: выкл";
                }
            });
        }
    }

    /**
     * A line can sit both in its own tab and in ALL, so removal scans every tab.
     */
    public static void deleteLine(int id) {
        for (ChatType ct : ChatType.values()) {
            ct.deleteLine(id);
        }
    }

    public static void clearChat() {
        for (ChatType ct : ChatType.values()) {
            // Lists are replaced rather than cleared, so a list obtained earlier from getList
            // keeps its old contents.
            ct.lines = new ArrayList<>();
        }
    }

    public static void changeTab(ChatType type) {
        // current is updated before func_146240_d runs, so anything it reads through getList
        // already sees the new tab.
        current = type;
        Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146240_d();
    }

    public static void add(ChatLine cl, int index, ChatType type) {
        // The same ChatLine object is inserted into its tab and into ALL. The ALL check prevents a
        // double insert when the type is ALL itself.
        type.add(cl, index);

        if (type != ChatType.ALL) {
            ChatType.ALL.add(cl, index);
        }
    }

    /**
     * Tabs are tried in declaration order and the first match wins. ALL is skipped because its
     * empty pattern matches everything, and it is the fallback. For example, "[Admin] hi" falls
     * through to SERVER's second pattern, while "[G] hi" is taken by GLOBAL first.
     */
    public static ChatType getType(IChatComponent text) {
        for (ChatType ct : ChatType.values()) {
            if (ct != ChatType.ALL && ct.matches(text)) {
                return ct;
            }
        }
        return ChatType.ALL;
    }

    public static List<ChatLine> getList() {
        // This is the live list of the current tab; it changes with changeTab and with add.
        return current.getLines();
    }


    /**
     * Each tab holds a display label, a button width, one or two start-anchored patterns tested
     * against formatting-free text, and a prefix used by replaceMessage for outgoing text.
     */
    public enum ChatType {
        ALL("ВСЕ", 22, "", ""),

        GLOBAL("ГЛОБАЛ", 38, "^\\[G] *", "!"),
        LOCAL("ЛОКАЛ", 34, "^\\[L] *", ""),
        TRADE("ТОРГОВЫЙ", 52, "^\\[T] *", "$"),
        /**
         * The sender part inside the brackets is optional, so "[]" matches too, as do "[Steve ->
         * Я] hi" and "[Я -> Steve] hi".
         */
        MESSAGE("ЛС", 16, "^\\[(?:\\w+\\s?->\\s?Я|Я\\s?->\\s?\\w+)?\\]\\s?.*", "/r "),
        SERVER("СЕРВЕР", 38, "^\\[A] *", "^\\[[a-zA-Zа-яА-Я]{2,}] *", "@");

        /**
         * This is public and replaced wholesale by add, deleteLine and clearChat, so holders of an
         * older reference do not see those changes.
         */
        public List<ChatLine> lines = new ArrayList<>();
        private final Pattern pattern;
        private final Pattern second;
        public final String display;
        public final int width;
        public final String start;

        ChatType(String display, int width, String regEx, String start) {
            this(display, width, regEx, null, start);
        }

        ChatType(String display, int width, String regEx, String secondRegEx, String start) {
            this.pattern = Pattern.compile(regEx);
            if (secondRegEx != null) {
                this.second = Pattern.compile(secondRegEx);
            } else {
                this.second = null;
            }
            this.display = display;
            this.width = width;

            this.start = start;
        }

        private boolean matches(ChatLine cl) {
            String text = clear(cl);
            // With find() and the '^' anchors, a match only succeeds at the start of the stripped
            // text. second is consulted only for SERVER.
            return pattern.matcher(text).find() || (second != null && second.matcher(text).find());
        }

        private boolean matches(IChatComponent component) {
            String text = clear(component);
            return pattern.matcher(text).find() || (second != null && second.matcher(text).find());
        }

        public void add(ChatLine cl, int index) {
            // The index must lie between 0 and the current size, or ArrayList.add throws.
            lines.add(index, cl);

            // When the list passes 200 entries, only the first 200 survive. For example, inserting
            // at index 0 into a full list drops the element that ends up at index 200.
            if (lines.size() > 200) {
                lines = lines.stream().limit(200).collect(Collectors.toCollection(ArrayList::new));
            }
        }

        private String clear(ChatLine cl) {
            String result = cl.func_151461_a().func_150260_c();
            // Every formatting code string is removed so that a colour code before "[G]" cannot
            // defeat the '^' anchor. replaceAll treats each code string as a regex.
            for (EnumChatFormatting format : EnumChatFormatting.values()) {
                result = result.replaceAll(format.toString(), "");
            }
            return result;
        }

        private String clear(IChatComponent cl) {
            String result = cl.func_150260_c();
            for (EnumChatFormatting format : EnumChatFormatting.values()) {
                result = result.replaceAll(format.toString(), "");
            }
            return result;
        }

        public List<ChatLine> getLines() {
            return lines;
        }

        public int getWidth() {
            return width;
        }

        public void deleteLine(int id) {
            // All lines whose func_74539_c() equals id are dropped, and the result is put into a
            // fresh list.
            lines = lines.stream().filter(line -> line.func_74539_c() != id).collect(Collectors.toCollection(ArrayList::new));
        }

        /**
         * A message passes unchanged when the tab has no prefix or when it begins with '.' or '/'.
         * Otherwise it must begin with the prefix's first character. TRADE turns "hello" into
         * "$hello" and keeps "$hello", and MESSAGE turns "hi" into "/r hi".
         */
        public boolean correctStart(String msg) {
            if (start.isEmpty()) {
                return true;
            }

            if (msg.startsWith(".") || msg.startsWith("/")) {
                return true;
            }

            if (start.length() == 1) {
                return msg.startsWith(start);
            }

            return msg.startsWith(start.substring(0, 1));
        }

        public String replaceMessage(String msg) {
            return start + msg;
        }

        public String replaceAndCheckMessage(String msg) {
            return correctStart(msg) ? msg : replaceMessage(msg);
        }
    }
}
