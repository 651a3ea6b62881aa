/*
 * Represents one chat unit: a text piece with its formatting codes, an optional hex value, an
 * image flag and click/hover events. It can also stand for an inline picture or an item icon.
 * getLength computes the width once, caches it and builds the component that carries the events,
 * so getComponent returns null until getLength has run. postInit looks up the picture and item
 * stack that render draws later. The toFormat string is cached on its first call, so later setter
 * changes to text, formats or hex do not change it.
 */
package su.ixneren.chat.content;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.event.ClickEvent;
import net.minecraft.event.HoverEvent;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTException;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatComponentText;
import net.minecraft.util.EnumChatFormatting;
import net.minecraft.util.IChatComponent;

import su.ixneren.chat.MetaChat;
import su.ixneren.chat.MetaChatPic;
import su.ixneren.chat.util.ChatItemUtils;
import su.ixneren.lib.api.gui.utils.RenderUtils;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class Symbol {
    String text;

    List<EnumChatFormatting> formats;

    String hex;

    boolean image;

    ClickEvent clickEvent;
    HoverEvent hoverEvent;

    MetaChatPic pic;
    ItemStack stack;


    /**
     * -1 means the width has not been computed yet.
     */
    private double cacheLength = -1;
    /**
     * Stays null unless a click or hover event exists and getLength has been called.
     */
    private IChatComponent component;
    private String formattedText;

    public Symbol(String text, List<EnumChatFormatting> formats, String hex, boolean image, ClickEvent click, HoverEvent hover) {
        this.text = text;
        this.formats = formats;
        this.hex = hex;
        this.image = image;
        this.clickEvent = click;
        this.hoverEvent = hover;
    }

    public double getLength() {
        if(cacheLength == -1) {
            cacheLength = _getLength();
            if(clickEvent != null || hoverEvent != null) {
                component = new ChatComponentText("");
                component.func_150256_b().func_150241_a(clickEvent);
                component.func_150256_b().func_150209_a(hoverEvent);
            }
        }
        return cacheLength;
    }

    public double _getLength() {
        // Items get a fixed width of ITEM_SIZE, matching the size render draws them at.
        if(isItem()) {
            return ChatItemUtils.ITEM_SIZE;
        }

        if(isImage()) {
            // The picture key is the text without "${" and "}", so "${smile}" looks up "smile".
            return MetaChat.getPic(getText().replace("${", "").replace("}", "")).getW();
        }

        // Measured from the return value of the same font call render uses, applied to the full
        // formatted string, so formatting codes count toward the width.
        return Minecraft.func_71410_x().field_71466_p.func_85187_a(toFormat(), 0, 0, 0, true);
    }

    public boolean hasReset() {
        return getFormats().contains(EnumChatFormatting.RESET);
    }

    public String toFormat() {

        // Built in this order: formats, then hex, then text. Images use their raw text.
        if(formattedText == null) {
            if (isImage()) {
                formattedText = getText();
            } else {
                StringBuilder sb = new StringBuilder();

                for (EnumChatFormatting format : formats) {
                    sb.append(format);
                }

                if (getHex() != null) {
                    sb.append(getHex());
                }

                sb.append(getText());

                formattedText = sb.toString();
            }
        }

        return formattedText;
    }

    /**
     * Not cached, and leaves out the hex value.
     */
    public String toFormatNotHEX() {
        if (isImage()) {
            return getText();
        }

        StringBuilder sb = new StringBuilder();

        getFormats().forEach(sb::append);
        sb.append(getText());

        return sb.toString();
    }

    public boolean isHex() {
        return getHex() != null;
    }

    /**
     * Leaves out the formatting codes but keeps the hex value.
     */
    public String toUnformat() {
        if (isImage()) {
            return getText();
        }

        StringBuilder sb = new StringBuilder();

        if (getHex() != null) {
            sb.append(getHex());
        }

        sb.append(getText());

        return sb.toString();
    }

    /**
     * Images contribute nothing to the plain text.
     */
    public String clear() {
        if (isImage()) {
            return "";
        }

        return getText();
    }

    public boolean isItem() {
        // An item marker is the exact text "M" paired with a SHOW_ITEM hover event.
        return ChatItemUtils.ITEM_POINTER.equals(text) && hoverEvent != null && hoverEvent.func_150701_a() == HoverEvent.Action.SHOW_ITEM;
    }

    /**
     * The returned width is getLength truncated to an int. An item with no stack draws nothing but
     * still takes its 12 units of width.
     */
    public int render(int x, int y, int clr, FontRenderer font) {
        if(isItem()) {
            if(stack != null && stack.func_77973_b() != null) {
                RenderUtils.drawGuiItemNoDepthTest(stack, x, y - 1, ChatItemUtils.ITEM_SIZE, ChatItemUtils.ITEM_SIZE);
            }
        }
        else if(isImage() && pic != null) {
            pic.render(x, y + 1, font, true);
        } else {
            font.func_85187_a(toFormat(), x, y, clr, true);
        }


        return (int) getLength();
    }

    public void postInit() {
        if(isItem()) {
            try {
                // The hover value is parsed as JSON-style NBT, and only a compound becomes a
                // stack. Invalid NBT leaves stack null, so render skips the item.
                NBTBase nbtbase = JsonToNBT.func_150315_a(hoverEvent.func_150702_b().func_150260_c());

                if (nbtbase instanceof NBTTagCompound) {
                    stack = ChatItemUtils.parseStack((NBTTagCompound) nbtbase);
                }
            } catch (NBTException nbtexception)
            {
                // некорректный NBT предмета игнорируем
            }
        }

        if(isImage()) {
            pic = MetaChat.getPic(getText().replace("${", "").replace("}", ""));
        }
    }

    public IChatComponent getComponent(int x) {
        // x is ignored, because one symbol has only one component.
        return component;
    }

    public boolean equalsStyle(Symbol symbol) {
        if (symbol == null) return false;
        // Compares the events by reference, not by content.
        return symbol.getHoverEvent() == this.getHoverEvent() && symbol.getClickEvent() == this.getClickEvent();
    }
}
