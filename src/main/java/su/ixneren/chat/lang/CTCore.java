package su.ixneren.chat.lang;

import minetweaker.MineTweakerAPI;

import modtweaker2.utils.TweakerPlugin;

public class CTCore {

    public static void register() {
        TweakerPlugin.register("metachat", CTCore.class);
    }

    public CTCore() {
        MineTweakerAPI.registerClass(CTTranslate.class);
    }
}
