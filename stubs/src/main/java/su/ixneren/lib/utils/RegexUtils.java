// Stand-in for the maker's library: puts each known key's line in the key's place in a text.
package su.ixneren.lib.utils;

import java.util.Map;

public class RegexUtils {

    public static String translate(String text) {
        for (Map.Entry<String, String> entry : LanguageUtils.getTranslations().entrySet()) {
            text = text.replace(entry.getKey(), entry.getValue());
        }
        return text;
    }
}
