// Stand-in for the maker's library: the client's options, kept in memory.
package su.ixneren.lib.handlers.options;

import java.util.HashMap;
import java.util.Map;

public class OptionsHandler {

    private static final Map<String, OptionValue> options = new HashMap<>();

    public static OptionValue getOrCreate(String key, OptionValue defaultValue) {
        return options.computeIfAbsent(key, k -> defaultValue);
    }

    public static void setOption(String key, String value) {
        options.put(key, OptionValue.of(value));
    }
}
