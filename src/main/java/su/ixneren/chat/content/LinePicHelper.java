/*
 * Turns chat symbols into picture symbols where the text forms a "${name}" token naming a known
 * picture, and passes every other symbol to the output list. A "$" sets canStart and a following
 * "{" sets started. While started, letters, digits and braces are buffered in temp until "}"
 * closes the token. On close, or when another symbol interrupts, finishPic emits one image symbol
 * or copies the buffered symbols back as plain text. Callers must call finish after the last
 * symbol to flush a trailing token.
 */
package su.ixneren.chat.content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import su.ixneren.chat.MetaChat;
import su.ixneren.chat.PicHelper;

public class LinePicHelper {

    boolean started = false;
    boolean canStart = false;
    private static final List<String> picText = Arrays.asList("q,w,e,r,t,y,u,i,o,p,a,s,d,f,g,h,j,k,l,z,x,c,v,b,n,m,1,2,3,4,5,6,7,8,9,0,{,}".split(","));

    private final List<Symbol> temp = new ArrayList<>();

    private int startIndex = -1;

    public void insertSymbol(List<Symbol> list, Symbol symbol, int index){
        if(symbol.isHex()){
            _insert(list, symbol);
            return;
        }

        // A second "$" flushes the pending token first, so in "$$" the first one stays plain text.
        if(symbol.getText().equals("$")){
            if(canStart || started)
                finishPic(list);

            canStart = true;
            temp.add(symbol);
            return;
        }

        if(symbol.getText().equals("{")){
            // A "{" that does not directly follow "$", or that appears inside a token, ends the
            // pending token and is itself emitted as plain text.
            if(started || !canStart){
                finishPic(list);
                _insert(list, symbol);
                return;
            }

            canStart = false;
            started = true;
            temp.add(symbol);
            return;
        }

        // если мы нашли какой-то символ из списка
        // то продолжить
        if(picText.contains(symbol.getText().toLowerCase()) && started){
            temp.add(symbol);
            // закрывающая скобка завершает картинку
            if(symbol.getText().equals("}"))
                finishPic(list);
            return;
        }

        // ну а если мы находим уже что-то другое, то заканчиваем
        finish(list);

        _insert(list, symbol);
    }

    public void finish(List<Symbol> list) {
        if(started || canStart)
            finishPic(list);
    }

    private void finishPic(List<Symbol> list){
        if(PicHelper.hasPic(getText()) && MetaChat.getPic(getText().replace("${", "").replace("}", ""))  != null){
            Symbol s = new Symbol(getText(), new ArrayList<>(), null, true, null, null);
            list.add(s);
        } else {
            list.addAll(temp);
        }

        temp.clear();
        canStart = false;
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
}
