/*
 * Builds an ItemStack from an NBT compound in either of two layouts. It returns null rather than
 * throwing when the item can't be resolved or parsing fails.
 */
package su.ixneren.chat.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.Constants;

public final class ChatItemUtils {

    public static final String ITEM_POINTER = "M";

    public static final int ITEM_SIZE = 12;

    public static ItemStack parseStack(NBTTagCompound compound) {
        try {
            if (compound.func_150297_b("id", Constants.NBT.TAG_STRING)) {
                // String ids take the form number:meta. For example, "35:14" gives item 35 with
                // meta 14, and "35" gives meta 0. A non-numeric part throws and is caught below.
                String[] value = compound.func_74779_i("id").split(":");
                Item item = Item.func_150899_d(Integer.parseInt(value[0]));

                if (item == null) {
                    return null;
                }

                int itemMeta = value.length >= 2 ? Integer.parseInt(value[1]) : 0;

                ItemStack stack = new ItemStack(item, Math.max(compound.func_74771_c("Count"), 1), itemMeta);

                if (compound.func_150297_b("tag", Constants.NBT.TAG_COMPOUND)) {
                    stack.field_77990_d = compound.func_74775_l("tag");
                }

                return stack;
            } else {
                // A count of 0 or less becomes 1, and this value is written back into the caller's
                // compound before it is read.
                compound.func_74774_a("Count", (byte) Math.max(compound.func_74771_c("Count"), 1));

                ItemStack stack = ItemStack.func_77949_a(compound);

                return stack == null || stack.func_77973_b() == null ? null : stack;
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace(System.err);
            return null;
        }
    }

    /* ============================- CONSTRUCTOR -============================ */

    private ChatItemUtils() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }
}
