package su.ixneren.chat;

import java.util.regex.Pattern;

/**
 * Картинки в чате: токен ${name} и символы-заглушки под картинку
 */
public class PicHelper {

    private static final Pattern patternPic = Pattern.compile("^\\$\\{[A-Za-z0-9]+}$");

    public static boolean hasPic(String text) {
        return patternPic.matcher(text).matches();
    }

    public static char getCharNonEmpty() {
        return '\u2588';
    }

    public static char getCharEmpty() {
        return ' ';
    }
}
