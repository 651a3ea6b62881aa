/*
 * Holds a run of Symbol objects as one word, which can be measured, formatted, drawn and split.
 * Lengths are the sum of Symbol.getLength. getLength caches that sum once, and when every symbol
 * has the same style as the first, it also stores the first symbol's component. getComponent
 * returns that stored component for any x, but only after getLength has set it.
 */
package su.ixneren.chat.content;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.IChatComponent;

@Data
public class Word {
    List<Symbol> list;
    /**
     * -1 means not yet computed; symbols added after the first getLength call do not update the
     * cache.
     */
    double cache_length = -1;

    IChatComponent component;
    boolean initComponent = false;



    public void addSymbol(Symbol symbol){
        if (list == null){
            list = new ArrayList<>();
        }
        list.add(symbol);
    }

    public double getLength(){
        if (cache_length == -1) {
            cache_length = _getLength();
            if (list == null || list.isEmpty())
                return cache_length;
            Symbol first = list.get(0);
            for (Symbol s : list) {
                // One symbol with a different style leaves initComponent false, so getComponent
                // searches per symbol.
                if (!s.equalsStyle(first)) return cache_length;
            }
            initComponent = true;
            component = first.getComponent();
        }

        return cache_length;
    }
    public double _getLength(){
        double total = 0;
        if (list == null) return total;

        for (Symbol s : list)
            total+=s.getLength();

        return total;
    }

    /**
     * Sums into an int, so each step truncates the running total; trim uses it as a cheap running
     * width.
     */
    public int getLengthTrim(){
        int total = 0;
        if (list == null) return total;

        for (Symbol s : list)
            total+=s.getLength();

        return total;
    }

    public boolean isEmpty(){
        return list == null || list.isEmpty();
    }

    public String toFormat(){
        StringBuilder sb = new StringBuilder();
        // With no list, both format methods return a single space rather than an empty string.
        if (list == null) return " ";
        for (Symbol symbol : list) {
            sb.append(symbol.toFormat());
        }

        return sb.toString();
    }

    public String toUnformat(){
        StringBuilder sb = new StringBuilder();
        if (list == null) return " ";
        for (Symbol symbol : list){
            sb.append(symbol.toUnformat());
        }

        return sb.toString();
    }

    /**
     * Greedy split: a symbol joins the current chunk only while the total stays strictly below
     * length. With lengths 3,4,5 and length 8, 3+4=7 fits, 7+5=12 does not, giving [3,4] and [5].
     * A symbol wider than length still gets a chunk of its own.
     */
    public List<Word> trim(int length){
        List<Word> res = new ArrayList<>();
        Word current = new Word();

        for (int i = 0; i < list.size(); i++) {
            if (current.getLengthTrim() + list.get(i).getLength() < length){
                current.addSymbol(list.get(i));
            }
            else {
                if (!current.isEmpty()) res.add(current);
                current = new Word();
                current.addSymbol(list.get(i));
            }
        }

        if (!current.isEmpty()) res.add(current);
        return res;
    }

    public int render(int x, int y, int clr, FontRenderer font) {
        int length = 0;
        if (list == null || list.isEmpty()) return 0;
        for (Symbol symbol : list) {
            // Each symbol is drawn at x plus the widths returned so far, and the total width is
            // returned.
            length += symbol.render(x + length, y, clr, font);
        }
        return length;
    }

    public void postInit() {
        if (list == null || list.isEmpty()) return;
        list.forEach(Symbol::postInit);
    }

    public IChatComponent getComponent(int x) {
        if (list == null || list.isEmpty()) return null;
        if (initComponent) return component;
        int skip = 0;
        for (Symbol s : list){
            int length = (int) s.getLength();
            // With symbol lengths 5,5, x=7 skips the first and asks the second for offset 2. x=5
            // stays in the first, since a boundary belongs to the earlier symbol. Past the end,
            // the result is null.
            if (x - skip > length){
                skip+=length;
            }
            else
                return s.getComponent(x - skip);
        }
        return null;
    }
}
