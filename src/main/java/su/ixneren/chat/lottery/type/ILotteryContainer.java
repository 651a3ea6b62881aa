/*
 * Container that lottery screens fill with slots through its public abstract addSlot.
 */
package su.ixneren.chat.lottery.type;

import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

public abstract class ILotteryContainer extends Container {

    public abstract Slot addSlot(Slot slot);
}
