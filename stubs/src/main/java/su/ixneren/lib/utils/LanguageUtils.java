// Stand-in for the maker's library: the table of translation keys and their lines.
package su.ixneren.lib.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class LanguageUtils {

    private static final Map<String, String> translations = new LinkedHashMap<>();

    public static void addTranslation(String key, String line) {
        translations.put(key, line);
    }

    public static Map<String, String> getTranslations() {
        return translations;
    }
}
