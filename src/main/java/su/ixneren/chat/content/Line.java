/*
 * Holds one chat line as a flat list of symbols, then groups them into words that are measured,
 * wrapped, drawn and hit-tested. The expected order is: addSymbol fills the symbol list, calcHex
 * and calcPic rebuild that list through their helpers, and calcWords cleans it and splits it into
 * words. After that, getLength, toFormat, generateList, render, postInit and getComponent all read
 * only the words. Until calcWords has run, words is null, so the length is zero, the formatted
 * text is empty and getComponent returns null.
 */
package su.ixneren.chat.content;

import java.util.ArrayList;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.IChatComponent;

/**
 * Строка в чате
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class Line {
    /**
     * Created lazily and replaced wholesale by each calc step, so keep no reference to an earlier
     * list.
     */
    List<Symbol> symbols;
    List<Word> words;

    public Line() {

    }


    /**
     * The list is created on the first call, so a fresh Line holds null until something is added.
     */
    public void addSymbol(Symbol symbol) {
        if(symbols == null) {
            symbols = new ArrayList<>();
        }

        symbols.add(symbol);
    }

    /**
     * Protected because generateList uses it to fill the sub-lines it creates.
     */
    protected void addWord(Word word) {
        if(words == null) {
            words = new ArrayList<>();
        }
        words.add(word);
    }


    /**
     * Высчитываем все HEX цвета и валидируем строку на hex
     */
    public void calcHex() {
        HEXHelper hexHelper = new HEXHelper();

        List<Symbol> newList = new ArrayList<>();

        if(symbols == null) {
            symbols = new ArrayList<>();
        }

        // Each symbol goes to the helper together with its index in the old list, and the helper
        // appends to newList; the old list is only read, never changed.
        for (int i = 0; i < symbols.size(); i++) {
            Symbol symbol = symbols.get(i);

            hexHelper.insertSymbol(newList, symbol, i);
        }

        // finish comes after the loop so the helper can append whatever it still holds before
        // newList replaces symbols.
        hexHelper.finish(newList);
        symbols = newList;
    }

    /**
     * Заменяем Все {} на нужные пикчи
     */
    public void calcPic() {
        LinePicHelper picHelper = new LinePicHelper();
        List<Symbol> newList = new ArrayList<>();

        if(symbols == null) {
            symbols = new ArrayList<>();
        }

        // Same rebuild pattern as calcHex, but with the picture helper.
        for (int i = 0; i < symbols.size(); i++) {
            Symbol symbol = symbols.get(i);

            picHelper.insertSymbol(newList, symbol, i);
        }

        picHelper.finish(newList);
        symbols = newList;
    }

    /**
     * Feeds every symbol to PostHEXHelper in order and finishes it before any symbol is dropped,
     * so the helper sees the hex-only markers too.
     */
    private void postCalcHex() {
        PostHEXHelper hexHelper = new PostHEXHelper();

        for (Symbol value : symbols) {
            hexHelper.insert(value);
        }

        hexHelper.calcFinish();

        List<Symbol> list = new ArrayList<>();
        for (Symbol symbol : symbols) {
            // Symbols that carry a hex value but no text are removed once the helper has processed
            // them.
            if(symbol.isHex() && symbol.getText().isEmpty()) {
                continue;
            }

            list.add(symbol);
        }

        symbols = list;
    }

    public void calcWords() {
        postCalcHex();

        words = new ArrayList<>();

        Word word = new Word();

        if(symbols == null) {
            symbols = new ArrayList<>();
        }

        for (Symbol symbol : symbols) {

            // Only a single non-image space ends a word, and the space stays on the end of the
            // word it closes: "ab cd" becomes "ab " and "cd".
            if(!symbol.isImage() && " ".equals(symbol.getText())) {

                word.addSymbol(symbol);

                words.add(word);

                word = new Word();

                continue;
            }

            word.addSymbol(symbol);

        }

        // Prevents a trailing empty word when the line ends with a space or has no symbols.
        if(word.isEmpty()) {
            return;
        }

        words.add(word);
    }

    public double getLength() {

        double i = 0;
        if(words == null) return i;

        for (Word word : words) {
            i += word.getLength();
        }


        return i;
    }

    public boolean isEmpty() {
        return words == null || words.isEmpty();
    }

    public String toFormat() {
        if(words == null) return "";

        StringBuilder sb = new StringBuilder();

        for (Word word : words) {
            sb.append(word.toFormat());
        }

        return sb.toString();
    }

    public String toUnformat() {
        if(words == null) return "";

        StringBuilder sb = new StringBuilder();

        for (Word word : words) {
            sb.append(word.toUnformat());
        }

        return sb.toString();
    }

    /**
     * Генерируем лист NewRenderLine от обьекта Line ( по сути делаем очередную обгонку (чанкование ) )
     * @param length - Длинна строки
     * @return List NewRenderLine
     */
    public List<NewRenderLine> generateList(int length, int updateCounterCreated, IChatComponent component, int chatLineID) {
        // Packs words greedily into sub-lines no wider than length. Example with length 100 and
        // word widths 40, 40, 30: the first two fit (80), the third would make 110, so the line is
        // closed and the word is retried on a new line.
        List<Line> list = new ArrayList<>();

        Line current = new Line();

        for (int i = 0; i < words.size(); i++) {
            Word word = words.get(i);

            if(current.getLength() + word.getLength() <= length) {
                current.addWord(word);
                continue;
            }

            // The word is too wide even for an empty line, so it is cut into pieces by trim. Each
            // piece closes its own line, except that with more than two pieces the last one stays
            // in current so the next words can join it.
            if(current.isEmpty()) {
                List<Word> trim = word.trim(length);

                for (int j = 0; j < trim.size(); j++) {

                    if(trim.size() > 2 && j == trim.size() - 1) {
                        current.addWord(trim.get(j));
                        continue;
                    }

                    current.addWord(trim.get(j));
                    list.add(current);
                    current = new Line();
                }

                continue;
            }

            list.add(current);

            current = new Line();
            // Retrying the same word on an empty line means it either fits or is trimmed, so the
            // loop always moves forward.
            i--;
        }

        if(!current.isEmpty()) {
            list.add(current);
        }

        List<NewRenderLine> res = new ArrayList<>();

        for (Line l : list) {
            if(l.isEmpty()) continue;

            res.add(new NewRenderLine(updateCounterCreated, component, chatLineID, l));
        }

        return res;
    }

    protected FontRenderer ft() {
        return Minecraft.func_71410_x().field_71466_p;
    }

    public void render(int x, int y, int clr) {
        int skip = 0;

        if(words == null || words.isEmpty()) {
            return;
        }

        for (Word w : words) {
            // Each word returns its drawn width as an int, which moves the x position of the next
            // word.
            skip += w.render(skip + x, y, clr, ft());
        }
    }

    public void postInit() {
        if(words == null || words.isEmpty()) {
            return;
        }

        words.forEach(Word::postInit);
    }

    /**
     * x is measured from the start of the line. Example with word widths 10 and 20 and x = 25: 25
     * - 0 > 10, so skip becomes 10; 15 is not greater than 20, so the second word gets 15. Past
     * the last word the result is null.
     */
    public IChatComponent getComponent(int x) {
        if(words == null || words.isEmpty()) {
            return null;
        }

        int skip = 0;

        for(Word w : words) {
            int length = (int) w.getLength();

            if((x - skip) > length) {
                skip += length;
                continue;
            }

            return w.getComponent((x - skip));
        }

        return null;
    }
}
