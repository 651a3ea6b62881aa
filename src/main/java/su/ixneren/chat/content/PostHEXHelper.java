/*
 * Colours the symbols that follow a hex marker symbol, giving each one its own colour from a solid
 * fill or a multi-stop gradient. insert records the marker's colour spec in hex and buffers the
 * following symbols until the next marker arrives. finish then computes colours from the buffered
 * text length and writes them into the non-image symbols in order. calcFinish must be called after
 * the last symbol to colour a trailing run.
 */
package su.ixneren.chat.content;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PostHEXHelper {

    String hex;
    List<Symbol> list = new ArrayList<>();

    private boolean isValidHexColor(String colorStr) {
        return colorStr.matches("^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$") || colorStr.matches("^([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$");
    }

    public void insert(Symbol symbol){
        if(symbol.getHex() != null){
            // если до этого встречался hex
            if(hex != null && !list.isEmpty()) finish();

            hex = symbol.getHex();
        } else
            if(hex != null) list.add(symbol);
    }

    public void calcFinish(){
        if(hex != null && !list.isEmpty())
            finish();
    }

    private void finish(){
        final String line = getText();
        final List<String> hexColors = calculateGradient(line, hex);

        int c = 0;

        for(Symbol symbol : list){
            if(symbol.isImage()) continue;

            // Image symbols take no colour, and if fewer colours than symbols were produced, the
            // remaining symbols keep theirs.
            if(c >= hexColors.size()) break;

            symbol.setHex(hexColors.get(c));
            c++;
        }

        hex = null;
        list.clear();
    }

    private String getText(){
        final StringBuilder sb = new StringBuilder();
        for(Symbol symbol : list){
            sb.append(symbol.clear());
        }

        return sb.toString();
    }

    private String expand(String part) {
        part = part.replace("#", "");
        // The short form is doubled digit by digit, so "f0a" becomes "ff00aa".
        return part.length() == 3 ? part.replaceAll("(.)", "$1$1") : part;
    }

    private List<String> calculateGradient(String word, String hexInput) {
        final List<String> hexColors = new ArrayList<>();
        String[] hexParts = hexInput.split("-");

        // Stops split on "-" that fail isValidHexColor are dropped before the stops are counted.
        hexParts = Arrays.stream(hexParts)
                .filter(this::isValidHexColor)
                .toArray(String[]::new);

        final int gradientParts = hexParts.length;
        if (gradientParts == 1) {
            for (int i = 0; i < word.length(); i++) {
                hexColors.add(hexParts[0]);
            }
            return hexColors;
        }

        final int wordLength = word.length();
        final int[] charsInParts = new int[gradientParts - 1];
        final int charsPerPart = wordLength / (gradientParts - 1);
        int remainder = wordLength % (gradientParts - 1);

        // Рассчитываем количество символов в каждой части градиента
        for (int i = 0; i < gradientParts - 1; i++) {
            // The first remainder segments take one extra character, so 7 characters over 3 stops
            // give segments of 4 and 3.
            charsInParts[i] = charsPerPart + (remainder > 0 ? 1 : 0);
            if (remainder > 0) {
                remainder--;
            }
        }

        int startIndex = 0;
        for (int i = 0; i < gradientParts - 1; i++) {
            // Добавляем лидирующий '#' и раскрываем короткую запись из 3 цифр
            Color startColor = Color.decode("#" + expand(hexParts[i]));
            Color endColor = Color.decode("#" + expand(hexParts[i + 1]));

            // Dividing by one less than the segment length makes the segment's last character land
            // on the end colour: 4 characters from #000000 to #ff0000 give red values 0, 85, 170
            // and 255.
            final float deltaR = (float) (endColor.getRed() - startColor.getRed()) / Math.max(charsInParts[i] - 1, 1);
            final float deltaG = (float) (endColor.getGreen() - startColor.getGreen()) / Math.max(charsInParts[i] - 1, 1);
            final float deltaB = (float) (endColor.getBlue() - startColor.getBlue()) / Math.max(charsInParts[i] - 1, 1);

            // Генерируем цвета градиента
            for (int j = 0; j < charsInParts[i]; j++) {
                int r = (int) (startColor.getRed() + deltaR * j);
                int g = (int) (startColor.getGreen() + deltaG * j);
                int b = (int) (startColor.getBlue() + deltaB * j);
                String hex = String.format("#%02x%02x%02x", r, g, b);
                hexColors.add(hex);
            }
        }

        return hexColors;
    }
}
