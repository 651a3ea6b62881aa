/*
 * Lets a script add a translation line. The script-side add wraps the key and text in a one-way
 * action and passes it to MineTweaker. When MineTweaker calls the action's apply, LanguageUtils
 * writes the pair into the language table. Equality and hash both come from the key and the text,
 * so two actions carrying the same pair compare equal.
 */
package su.ixneren.chat.lang;

import minetweaker.MineTweakerAPI;
import minetweaker.OneWayAction;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

import su.ixneren.lib.utils.LanguageUtils;

@ZenClass("su.ixneren.translate")
public class CTTranslate {

    @ZenMethod
    public static void add(String key, String line) {
        MineTweakerAPI.apply(new CTCTranslateAction(key, line));
    }

    private static class CTCTranslateAction extends OneWayAction {

        private final String key, line;

        @Override
        public void apply() {
            LanguageUtils.addTranslation(key, line);
        }

        @Override
        public String describe() {
            return "register translate";
        }

        @Override
        public Object getOverrideKey() {
            // A null override key means this action names no other action to replace.
            return null;
        }

        @Override
        public int hashCode() {
            int hash = 7;
            hash = 67 * hash + this.key.hashCode();
            hash = 67 * hash + this.line.hashCode();
            return hash;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            return ((CTCTranslateAction) obj).line.equals(line) && ((CTCTranslateAction) obj).key.equals(key);
        }

        public CTCTranslateAction(String key, String line) {
            this.key = key;
            this.line = line;
        }
    }
}
