/*
 * Moves the chat box's line storage, drawing and lookup onto MetaChat's list. Each incoming
 * component is split into per-character symbols that carry their formatting, wrapped into lines by
 * Line, and pushed into MetaChat. drawChat is redirected to read that list and to pass each line's
 * background rectangle and text position to the line's own render method. Deletion, clearing and
 * scrolling are pointed at MetaChat too, while field_146252_h still keeps whole components for
 * messages added with add false.
 */
package su.ixneren.chat.mixins;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ChatLine;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiChat;
import net.minecraft.client.gui.GuiNewChat;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;
import net.minecraft.util.MathHelper;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.input.Mouse;
import org.objectweb.asm.Opcodes;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;

import su.ixneren.chat.IChatLine;
import su.ixneren.chat.MetaChat;
import su.ixneren.chat.content.Line;
import su.ixneren.chat.content.NewRenderLine;
import su.ixneren.chat.content.Symbol;

@Mixin(GuiNewChat.class)
public abstract class MixinGuiNewChat extends Gui {

    private static final Logger logger = LogManager.getLogger();

    @Shadow
    @Final
    private List field_146252_h;

    @Shadow
    @Final
    private List field_146248_g;

    @Shadow
    @Final
    private Minecraft field_146247_f;

    @Shadow
    private int field_146250_j;

    @Shadow
    private boolean field_146251_k;

    /**
     * Set by drawLineChatFinished when drawChat reads a line's component, then used by
     * drawLineChat. This relies on that read happening before the text draw of the same line.
     */
    private ChatLine line;
    /**
     * finishX and clrBack hold the width and colour arguments of the last background drawRect
     * captured by drawRectMixin, which are handed on to the line's render call.
     */
    private int finishX;
    private int clrBack;

    @Shadow
    public abstract boolean func_146241_e();

    @Shadow
    public abstract int func_146228_f();

    @Shadow
    public abstract float func_146244_h();

    @Shadow
    public abstract void func_146229_b(int amount);

    @Shadow
    protected abstract String func_146235_b(String p_146235_1_);

    @Shadow
    public abstract int func_146232_i();

    @Overwrite
    public void func_146237_a(final IChatComponent component, final int index, final int updateCounterCreated, final boolean add) {
        // The whole body is a lambda passed to func_152344_a, so none of it runs until that call
        // invokes it.
        Minecraft.func_71410_x().func_152344_a(() -> {
            if (index != 0) {
                this.func_146242_c(index);
            }

            // Wrap width is func_146228_f() divided by func_146244_h() and floored. For example,
            // 320 and 0.5 give 640.
            int wrapWidth = MathHelper.func_76141_d(this.func_146228_f() / this.func_146244_h());

            Line line = new Line();

            MetaChat.ChatType t = MetaChat.getType(component);

            // Active formatting is cleared at each component, whose style prefix sets it again,
            // and by a reset or colour code, as the font does.
            List<EnumChatFormatting> currentFormat = new ArrayList<>();

            Iterator<IChatComponent> iter = component.iterator();

            IChatComponent comp;
            String text;
            char ch;

            while (iter.hasNext()) {
                comp = iter.next();
                currentFormat.clear();

                // Each component's style prefix is put before its text, so the style's own codes
                // are parsed below along with any inline codes.
                text = this.func_146235_b(comp.func_150256_b().func_150218_j() + comp.func_150261_e());

                for (int i = 0; i < text.length(); i++) {
                    ch = text.charAt(i);

                    // Formatting pairs are consumed rather than emitted: in "§cHi" only H and i
                    // become symbols. An unknown code letter is dropped together with its §, and a
                    // § in the last position fails the bounds check and is kept as a symbol.
                    if (ch == '§' && i + 1 < text.length()) {
                        EnumChatFormatting format = find(text.charAt(i + 1));
                        if (format != null) {
                            if (format == EnumChatFormatting.RESET) {
                                currentFormat.clear();
                            } else {
                                if (format.func_96302_c()) currentFormat.clear();
                                currentFormat.add(format);
                            }
                        }
                        i++;
                    } else {
                        // The format list is copied so that later codes don't change symbols
                        // already added. Each symbol also takes two values from its source
                        // component's style.
                        Symbol symbol = new Symbol(String.valueOf(ch), Lists.newArrayList(currentFormat), null, false, comp.func_150256_b().func_150235_h(), comp.func_150256_b().func_150210_i());
                        line.addSymbol(symbol);
                    }
                }
            }

            line.calcHex();
            line.calcPic();
            line.calcWords();

            boolean chatOpen = func_146241_e();

            line.generateList(wrapWidth, updateCounterCreated, component, index).forEach(li -> {
                MetaChat.add(li, 0, t);

                // This runs once per generated line, so a message wrapped into three lines calls
                // func_146229_b(1) three times when the condition holds. chatOpen is read only once,
                // before any line is added.
                if (chatOpen && field_146250_j > 0) {
                    field_146251_k = true;
                    func_146229_b(1);
                }
            });

            /* Trim the chat */
            while (MetaChat.getList().size() > 100) {
                MetaChat.getList().remove(MetaChat.getList().size() - 1);
            }

            // func_146234_a always passes false, so messages arriving through it are also kept
            // whole in field_146252_h, newest first, with their own cap of 100.
            if (!add) {
                field_146252_h.add(0, new ChatLine(updateCounterCreated, component, index));

                /* Trim the chat again */
                while (field_146252_h.size() > 100) {
                    field_146252_h.remove(field_146252_h.size() - 1);
                }
            }
        });
    }

    /**
     * Linear search by code character. It returns null when no format matches, and the caller then
     * skips the pair.
     */
    private EnumChatFormatting find(char clr) {
        for (EnumChatFormatting format : EnumChatFormatting.values()) {
            if (format.func_96298_a() == clr) {
                return format;
            }
        }
        return null;
    }

    @Redirect(method = "drawChat", at = @At(value = "FIELD", target = "Lnet/minecraft/client/gui/GuiNewChat;field_146253_i:Ljava/util/List;", opcode = Opcodes.GETFIELD))
    public List drawnLines(GuiNewChat chat) {
        // Every read of field_146253_i inside drawChat yields MetaChat's list, so drawing iterates
        // those lines instead.
        return MetaChat.getList();
    }

    @Redirect(method = "drawChat", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/ChatLine;func_151461_a()Lnet/minecraft/util/IChatComponent;"))
    public IChatComponent drawLineChatFinished(ChatLine line) {
        this.line = line;
        return line.func_151461_a();
    }

    @Redirect(method = "drawChat", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/FontRenderer;drawStringWithShadow(Ljava/lang/String;III)I"))
    public int drawLineChat(FontRenderer renderer, String text, int x, int y, int clr) {
        ((IChatLine)line).render(renderer, x, y, finishX, clr, clrBack);
        return 0;
    }

    @Redirect(method = "drawChat", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiNewChat;drawRect(IIIII)V"), slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/ChatLine;getUpdatedCounter()I"), to = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/FontRenderer;drawStringWithShadow(Ljava/lang/String;III)I")))
    public void drawRectMixin(int x, int y, int w, int h, int c) {
        // The slice limits capture to drawRect calls between getUpdatedCounter and
        // drawStringWithShadow. Those rectangles are not drawn here, only recorded for
        // drawLineChat.
        this.finishX = w;
        this.clrBack = c;
    }

    @Overwrite
    public IChatComponent func_146236_a(int mouseX, int mouseY) {
        // If the current screen is not a GuiChat, the button check is skipped and hit testing
        // below still runs.
        if (!func_146241_e()) {
            return null;
        } else if (Minecraft.func_71410_x().field_71462_r instanceof GuiChat) {
            GuiChat chat = (GuiChat) Minecraft.func_71410_x().field_71462_r;
            // Converts the raw mouse event position to screen coordinates, so a pointer over any
            // button returns null.
            int x = Mouse.getEventX() * chat.field_146294_l / chat.field_146297_k.field_71443_c;
            int y = chat.field_146295_m - Mouse.getEventY() * chat.field_146295_m / chat.field_146297_k.field_71440_d - 1;

            for (Object obj : chat.field_146292_n) {
                if (obj instanceof GuiButton) {
                    if (((GuiButton) obj).func_146116_c(chat.field_146297_k, x, y)) {
                        return null;
                    }
                }
            }
        }

        ScaledResolution scaledresolution = new ScaledResolution(this.field_146247_f, this.field_146247_f.field_71443_c, this.field_146247_f.field_71440_d);
        int scaleFactor = scaledresolution.func_78325_e();
        float chatScale = this.func_146244_h();
        // For example, mouseX 60 with scale factor 2 and chat scale 0.5 gives 60/2-3 = 27, and
        // then floor(27/0.5) = 54.
        int mxGui = mouseX / scaleFactor - 3;
        int myGui = mouseY / scaleFactor - 27;

        mxGui = MathHelper.func_76141_d(mxGui / chatScale);
        myGui = MathHelper.func_76141_d(myGui / chatScale);

        if (mxGui >= 0 && myGui >= 0) {
            int lineCount = Math.min(this.func_146232_i(), MetaChat.getList().size());

            // Each row counts as font height plus one, so a height of 9 with 10 rows gives a limit
            // of 100.
            if (mxGui <= MathHelper.func_76141_d(this.func_146228_f() / this.func_146244_h()) && myGui < this.field_146247_f.field_71466_p.field_78288_b * lineCount + lineCount) {
                // For example, myGui 20 with font height 9 gives row 2, plus the field_146250_j
                // offset. The size check below keeps the result in range.
                int lineIndex = myGui / this.field_146247_f.field_71466_p.field_78288_b + this.field_146250_j;

                if (lineIndex >= 0 && lineIndex < MetaChat.getList().size()) {
                    ChatLine chatline = MetaChat.getList().get(lineIndex);

                    // A NewRenderLine resolves the component from x itself. Other lines add up the
                    // widths of their ChatComponentText parts until the total passes mxGui; parts
                    // of any other type add no width.
                    if (chatline instanceof NewRenderLine) {
                        return ((NewRenderLine) chatline).getComponent(mxGui);
                    } else {
                        /* This stuff is basically old code to support old ChatLine */
                        int textWidth = 0;

                        for (Object o : chatline.func_151461_a()) {
                            IChatComponent ichatcomponent = (IChatComponent) o;

                            if (ichatcomponent instanceof ChatComponentText) {
                                textWidth += this.field_146247_f.field_71466_p.func_78256_a(this.func_146235_b(((ChatComponentText) ichatcomponent).func_150265_g()));

                                if (textWidth > mxGui) {
                                    return ichatcomponent;
                                }
                            }
                        }
                    }
                }

                return null;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    @Overwrite
    public void func_146242_c(int id) {
        // Deletion is delegated entirely to MetaChat, and field_146252_h is left untouched.
        MetaChat.deleteLine(id);
    }

    @Redirect(method = "refreshChat", at = @At(value = "INVOKE", target = "Ljava/util/List;clear()V"))
    public void refresh(List prevList) {
        // The list that refreshChat would clear is left as it is; only MetaChat's chat is cleared.
        MetaChat.clearChat();
    }

    @Overwrite
    public void func_146231_a() {
        MetaChat.clearChat();
        this.field_146252_h.clear();
        this.field_146248_g.clear();
    }

    @Redirect(method = "scroll", at = @At(value = "INVOKE", target = "Ljava/util/List;size()I"))
    public int scrollPatch(List list) {
        // Every size() call in scroll returns MetaChat's size, whichever list it was made on.
        return MetaChat.getList().size();
    }

    @Overwrite
    public void func_146234_a(IChatComponent component, int index) {
        this.func_146237_a(component, index, this.field_146247_f.field_71456_v.func_73834_c(), false);
    }
}
