/*
 * Slot with its own width and height, which ILottery uses for drawing and hit-testing. By default
 * the hooks give no custom icon and no background, and subclasses can change that.
 */
package su.ixneren.chat.lottery.type;

import lombok.Getter;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.util.ResourceLocation;

@Getter
public class ILotterySlot extends Slot {

    private final int width;
    private final int height;

    public ILotterySlot(IInventory inventory, int index, int x, int y, int w, int h) {
        super(inventory, index, x, y);
        this.width = w;
        this.height = h;
    }

    public boolean hasCustomRenderIcon() {
        return false;
    }

    public IIcon getIconToRender() {
        return null;
    }

    public ResourceLocation toBindIcon() {
        return null;
    }

    public void renderBackgroundColor(NBTTagCompound tag, ILottery lottery) {
    }

    /**
     * The test is a half-open box: with guiLeft 100, field_75223_e 10 and width 33, mx from 110 to
     * 142 is inside and 143 is not.
     */
    protected boolean isMouseOverSlot(int guiLeft, int guiTop, int mx, int my) {
        return mx >= guiLeft + field_75223_e && my >= guiTop + field_75221_f && mx < guiLeft + field_75223_e + width && my < guiTop + field_75221_f + height;
    }
}
