package su.ixneren.chat.content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

public class HEXHelper {

    boolean started = false;
    private static final List<String> hexText = Arrays.asList("a,b,c,d,e,f,0,1,2,3,4,5,6,7,8,9,0,A,B,C,D,E,F".split(","));
    private static final Pattern patternHEX = Pattern.compile("(#[0-9A-Fa-f]{6}(?:-[0-9A-Fa-f]{6}){0,})");
    boolean needDash = false;

    private final List<Symbol> temp = new ArrayList<>();

    private int startIndex = -1;

    // обрабатываем символы
    public void insertSymbol(List<Symbol> list, Symbol symbol, int index){
        if(symbol.getText().equals("#")){
            if(started) // новый # завершает предыдущий hex
                finishHex(list);
            started = true;
            startIndex = index;
            temp.add(symbol);
            return;
        }

        if(started){
            // если нашли тире, то это знак дополнения (это переметр для hex цвета)
            if((needDash && symbol.getText().equals("-")) // если ищем тире
                    || // или ищем букву
                    !needDash && hexText.contains(symbol.getText())){
                temp.add(symbol);
                needDash();

                return;
            } else {
                // если строка равна хекс значению ( проверка возможно излишня)
                if(started)
                    finishHex(list);
            }
        }

        // в любом другом случае просто добавляем
        _insert(list, symbol);
    }

    // когда осталась финальная стадия
    public void finish(List<Symbol> list){
        if(!started)
            return;
        finishHex(list);
    }

    private void finishHex(List<Symbol> list){
        if(patternHEX.matcher(getText()).find()){
            Symbol s = new Symbol("", new ArrayList<>(), getText(), false, null, null);
            list.add(s);
        } else {
            // если строка хоть чуточку похожая на
            // до hex цвет, но это не так
            // то все символы вставляем как есть
            list.addAll(temp);
        }

        needDash = false;
        temp.clear();
        started = false;
    }

    private void _insert(List<Symbol> list, Symbol symbol){
        list.add(symbol);
    }

    private String getText(){
        final StringBuilder sb = new StringBuilder();
        temp.forEach(t -> sb.append(t.getText()));

        return sb.toString();
    }

    private void needDash(){
        int size = getText().replace("#", "").replace("-", "").length();

        needDash = (size % 6 == 0) && !getText().endsWith("-");
    }

}
