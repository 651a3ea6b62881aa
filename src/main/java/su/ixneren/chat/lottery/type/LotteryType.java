/*
 * Looks up a lottery kind by name, ignoring case, and builds its screen through the create method
 * of a prototype.
 */
package su.ixneren.chat.lottery.type;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;

public enum LotteryType {
    BOX(new Box<>(null));

    private final ILottery lottery;

    LotteryType(ILottery lottery) {
        this.lottery = lottery;
    }

    /**
     * Returns null when no constant matches, so callers must check the result.
     */
    public static LotteryType value(String name) {
        for (LotteryType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }

    public ILottery create(IInventory inventory, EntityPlayer player) {
        return lottery.create(inventory, player);
    }
}
