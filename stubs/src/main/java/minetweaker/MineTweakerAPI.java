// Stand-in for MineTweaker 3's API and script host: runs a script's calls, with string arguments, on the
// registered classes, found by their @ZenClass and @ZenMethod names.
package minetweaker;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stanhebben.zenscript.annotations.ZenClass;
import stanhebben.zenscript.annotations.ZenMethod;

public class MineTweakerAPI {

    private static final Pattern CALL = Pattern.compile("([\\w.]+)\\.(\\w+)\\s*\\((.*)\\)\\s*;");
    private static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final List<Class<?>> classes = new ArrayList<>();

    public static void registerClass(Class<?> type) {
        classes.add(type);
    }

    public static void apply(OneWayAction action) {
        action.apply();
    }

    /**
     * Only single-line calls of the form a.b.method("..."); are run, and only string literal
     * arguments are kept; any other line is skipped without error, unlike a ZenScript interpreter.
     */
    public static void run(String script) throws Exception {
        for (String line : script.split("\n")) {
            Matcher call = CALL.matcher(line.trim());
            if (line.trim().startsWith("//") || line.trim().startsWith("#") || !call.matches()) continue;
            List<String> args = new ArrayList<>();
            for (Matcher arg = STRING.matcher(call.group(3)); arg.find(); ) {
                args.add(arg.group(1).replaceAll("\\\\(.)", "$1"));
            }
            invoke(call.group(1), call.group(2), args.toArray());
        }
    }

    private static void invoke(String zenClass, String name, Object[] args) throws Exception {
        for (Class<?> type : classes) {
            if (type.getAnnotation(ZenClass.class) == null || !type.getAnnotation(ZenClass.class).value().equals(zenClass)) continue;
            for (Method method : type.getMethods()) {
                if (method.isAnnotationPresent(ZenMethod.class) && method.getName().equals(name) && method.getParameterCount() == args.length) {
                    method.invoke(null, args);
                    return;
                }
            }
        }
        throw new IllegalArgumentException("No such script method: " + zenClass + "." + name);
    }
}
