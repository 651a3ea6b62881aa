/*
 * Reroutes the client chat box through MetaChat. Incoming components are split into per-character
 * symbols carrying their active formatting, assembled into a Line and wrapped into lines that
 * MetaChat stores instead of the vanilla drawn list. During drawing, redirects store the current
 * ChatLine and the background rectangle's right edge and colour in instance fields and skip
 * drawing that rectangle. The string-draw redirect then passes these fields to IChatLine.render,
 * so it depends on the other two redirects having run earlier in the same line's pass.
 * Hit-testing, deletion, clearing and scroll bounds also read MetaChat's list.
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
public abstract class NewChatFixer extends Gui {

    private static final Logger logger = LogManager.getLogger();

    /**
     * Holds one unwrapped ChatLine per message, capped at 100, only when func_146237_a runs with
     * add false.
     */
    @Shadow @Final private List field_146252_h;

    @Shadow @Final private List field_146248_g;

    @Shadow @Final private Minecraft field_146247_f;

    /**
     * Scroll offset in lines, added to the hovered row in func_146236_a.
     */
    @Shadow private int field_146250_j;

    @Shadow private boolean field_146251_k;

    @Shadow public abstract boolean func_146241_e();

    @Shadow public abstract int func_146228_f();

    @Shadow public abstract float func_146244_h();

    @Shadow public abstract void func_146229_b(int p_146229_1_);

    @Shadow protected abstract String func_146235_b(String p_146235_1_);

    @Shadow public abstract int func_146232_i();

    /**
     * Runs the whole body inside a lambda passed to func_152344_a, so the arguments are captured
     * and used whenever that lambda is executed.
     */
    @Overwrite
    public void func_146237_a(IChatComponent component, int index, int updateCounterCreated, boolean add) {

        Minecraft.func_71410_x().func_152344_a(() -> {
            // A non-zero id first removes MetaChat's earlier lines with that id, so the message
            // replaces them; id 0 always appends.
            if (index != 0) {
                func_146242_c(index);
            }

            // Example: width 320 at scale 0.5 gives a wrap width of 640.
            int wrapWidth = MathHelper.func_76141_d(this.func_146228_f() / this.func_146244_h());
            Line line = new Line();

            MetaChat.ChatType t = MetaChat.getType(component);

            List<EnumChatFormatting> currentFormat = new ArrayList<>();

            Iterator<IChatComponent> iter = component.iterator();
            while (iter.hasNext()) {
                IChatComponent comp = iter.next();
                // Formats restart per component because its own style codes are prepended to its
                // text on the next line.
                currentFormat.clear();
                String text = this.func_146235_b(comp.func_150256_b().func_150218_j() + comp.func_150261_e());


                for (int i = 0; i < text.length(); i++) {

                    char ch = text.charAt(i);
                    // A '§' that is the last character fails the length check and becomes a plain
                    // symbol.
                    if (ch == '§' && i + 1 < text.length()) {

                        EnumChatFormatting format = find(text.charAt(i + 1));

                        if (format != null) {
                            if (format == EnumChatFormatting.RESET) {
                                currentFormat.clear();
                            } else {
                                // When func_96302_c holds, earlier formats are dropped before
                                // adding, e.g. a bold then a code with that flag leaves only the
                                // second; otherwise codes stack.
                                if (format.func_96302_c()) currentFormat.clear();
                                currentFormat.add(format);
                            }
                        }
                        // Skips the code character even when find returned null, so unknown codes
                        // are dropped rather than shown.
                        i++;

                    } else {

                        // The list is copied because currentFormat keeps being cleared and
                        // refilled for later characters.
                        Symbol symbol = new Symbol(String.valueOf(ch), Lists.newArrayList(currentFormat), null, false, comp.func_150256_b().func_150235_h(), comp.func_150256_b().func_150210_i());
                        line.addSymbol(symbol);

                    }
                }
            }

            line.calcHex();
            line.calcPic();
            line.calcWords();

            boolean chatOpen = this.func_146241_e();

            // Each generated line is inserted at index 0, so the last one returned ends up first.
            // While the chat is open and scrolled, each insertion scrolls one line, keeping the
            // view on the same content.
            line.generateList(wrapWidth, updateCounterCreated, component, index).forEach(li -> {
                MetaChat.add(li, 0, t);
                if (chatOpen && this.field_146250_j > 0) {
                    this.field_146251_k = true;
                    this.func_146229_b(1);
                }
            });

            // Index 0 is newest, so trimming from the end drops the oldest wrapped lines.
            while (MetaChat.getList().size() > 100) {
                MetaChat.getList().remove(MetaChat.getList().size() - 1);
            }

            // Passing add as true rebuilds only MetaChat's lines and leaves this record as it is.
            if (!add) {
                this.field_146252_h.add(0, new ChatLine(updateCounterCreated, component, index));

                while (this.field_146252_h.size() > 100) {
                    this.field_146252_h.remove(this.field_146252_h.size() - 1);
                }
            }
        });

    }

    /**
     * Linear search over the formatting values by code character; returns null when none matches.
     */
    private EnumChatFormatting find(char clr){

        for (EnumChatFormatting format : EnumChatFormatting.values()){

            if (format.func_96298_a() == clr) return format;

        }

        return null;
    }

    /**
     * Every read of the drawn-lines field inside func_146230_a gets MetaChat's list, so the draw
     * loop iterates wrapped lines.
     */
    @Redirect(
            method = "func_146230_a",
            at = @At(value = "FIELD", target = "Lnet/minecraft/client/gui/GuiNewChat;field_146253_i:Ljava/util/List;", opcode = Opcodes.GETFIELD),
            remap = false
    )
    public List drawnLines(GuiNewChat chat){
        return MetaChat.getList();
    }

    /**
     * Set per drawn line by drawLineChatFinished and read by drawLineChat.
     */
    private ChatLine line;

    @Redirect(
            method = "func_146230_a",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/ChatLine;func_151461_a()Lnet/minecraft/util/IChatComponent;")
    )
    public IChatComponent drawLineChatFinished(ChatLine line){

        // Returns the real component so the draw loop continues unchanged.
        this.line = line;
        return line.func_151461_a();

    }

    @Redirect(
            method = "func_146230_a",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/FontRenderer;func_78261_a(Ljava/lang/String;III)I")
    )
    public int drawLineChat(FontRenderer renderer, String text, int x, int y, int clr){

        ((IChatLine) line).render(renderer, x, y, finishX, clr, clrBack);

        // Returns 0 in place of the renderer's result.
        return 0;
    }

    private int finishX;
    private int clrBack;
    /**
     * Limited to rectangles between the line's func_74540_b call and its string draw. The
     * rectangle itself is not drawn; its right edge and colour are stored for render.
     */
    @Redirect(
            method = "func_146230_a",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/GuiNewChat;func_73734_a(IIIII)V"),
            slice = @Slice(
                    from = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/ChatLine;func_74540_b()I"),
                    to = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/FontRenderer;func_78261_a(Ljava/lang/String;III)I")
            ),
            remap = false
    )
    public void drawRectMixin(int p_73734_0_, int p_73734_1_, int p_73734_2_, int p_73734_3_, int p_73734_4_){
        finishX = p_73734_2_;
        clrBack = p_73734_4_;
    }

    /**
     * Returns the component under the given screen position, or null when the chat is hidden, a
     * chat-screen button is under the mouse, or the point is outside the lines.
     */
    @Overwrite
    public IChatComponent func_146236_a(int p_146236_1_, int p_146236_2_) {
        if (!this.func_146241_e()) {
            return null;
        } else {
            if (Minecraft.func_71410_x().field_71462_r instanceof GuiChat) {
                GuiChat chat = (GuiChat) Minecraft.func_71410_x().field_71462_r;
                int x = Mouse.getEventX() * chat.field_146294_l / chat.field_146297_k.field_71443_c;
                // The event Y is flipped because the GUI's Y grows downward.
                int y = chat.field_146295_m - Mouse.getEventY() * chat.field_146295_m / chat.field_146297_k.field_71440_d - 1;

                for (Object b : chat.field_146292_n) {
                    if (b instanceof GuiButton && ((GuiButton) b).func_146116_c(chat.field_146297_k, x, y))
                        return null;
                }

            }

            ScaledResolution scaledresolution = new ScaledResolution(this.field_146247_f, this.field_146247_f.field_71443_c, this.field_146247_f.field_71440_d);
            int scaleFactor = scaledresolution.func_78325_e();
            float chatScale = this.func_146244_h();
            // Example: x 200 at scale factor 2 gives 100 − 3 = 97, then 97 at chat scale 1.
            int mxGui = p_146236_1_ / scaleFactor - 3;
            int myGui = p_146236_2_ / scaleFactor - 27;
            mxGui = MathHelper.func_76141_d(mxGui / chatScale);
            myGui = MathHelper.func_76141_d(myGui / chatScale);

            if (mxGui >= 0 && myGui >= 0) {
                // Visible rows are bounded by both func_146232_i and the stored line count.
                int lineCount = Math.min(this.func_146232_i(), MetaChat.getList().size());

                if (mxGui <= MathHelper.func_76141_d(this.func_146228_f() / this.func_146244_h()) && myGui < this.field_146247_f.field_71466_p.field_78288_b * lineCount + lineCount) {
                    // Example: a font height of 9, myGui 20 and scroll 3 give row 2 + 3 = index 5.
                    int lineIndex = myGui / this.field_146247_f.field_71466_p.field_78288_b + this.field_146250_j;

                    if (lineIndex >= 0 && lineIndex < MetaChat.getList().size()) {
                        ChatLine chatline = MetaChat.getList().get(lineIndex);

                        // Wrapped lines resolve the component from the x offset themselves.
                        if (chatline instanceof NewRenderLine) {
                            return ((NewRenderLine) chatline).getComponent(mxGui);
                        }

                        // Otherwise the code sums text-component widths until they exceed the x
                        // offset, returning the component that crossed it, or null if the
                        // components run out first.
                        int textWidth = 0;
                        Iterator iterator = chatline.func_151461_a().iterator();
                        IChatComponent ichatcomponent;

                        do {
                            if (!iterator.hasNext()) {
                                return null;
                            }

                            ichatcomponent = (IChatComponent) iterator.next();

                            if (ichatcomponent instanceof ChatComponentText) {
                                textWidth += this.field_146247_f.field_71466_p.func_78256_a(this.func_146235_b(((ChatComponentText) ichatcomponent).func_150265_g()));
                            }
                        } while (textWidth <= mxGui);

                        return ichatcomponent;
                    } else return null;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
    }


    @Overwrite
    public void func_146242_c(int p_146242_1_) {

        // Only MetaChat's lines are removed; field_146252_h keeps its entries.
        MetaChat.deleteLine(p_146242_1_);

    }

    /**
     * Every List.clear call in func_146245_b clears MetaChat instead; the list it was called on
     * keeps its contents.
     */
    @Redirect(
            method = "func_146245_b",
            at = @At(value = "INVOKE", target = "Ljava/util/List;clear()V"),
            remap = false
    )
    public void refresh(List prevList){

        MetaChat.clearChat();

    }

    /**
     * Clears MetaChat and both vanilla lists.
     */
    @Overwrite
    public void func_146231_a() {
        MetaChat.clearChat();
        this.field_146252_h.clear();
        this.field_146248_g.clear();
    }

    /**
     * Scroll bounds in func_146229_b count MetaChat's wrapped lines.
     */
    @Redirect(
            method = "func_146229_b",
            at = @At(value = "INVOKE", target = "Ljava/util/List;size()I"),
            remap = false
    )
    public int scrollPatch(List list){
        return MetaChat.getList().size();
    }


    @Overwrite
    public void func_146234_a(IChatComponent p_146234_1_, int p_146234_2_) {
        // Passes add as false, so the message is also recorded in field_146252_h.
        this.func_146237_a(p_146234_1_, p_146234_2_, field_146247_f.field_71456_v.func_73834_c(), false);
    }
}
