/*
 * Registers this class as a MineTweaker plugin under the mod id, and its constructor makes the
 * translation class available to scripts.
 */
package su.ixneren.chat.lang;

import minetweaker.MineTweakerAPI;

import modtweaker2.utils.TweakerPlugin;

import su.ixneren.chat.MetaChat;

public class CTCore {

    public static void register() {
        TweakerPlugin.register(MetaChat.MODID, CTCore.class);
    }

    public CTCore() {
        MineTweakerAPI.registerClass(CTTranslate.class);
    }
}
