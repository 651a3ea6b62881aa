/*
 * Keeps a list of tab-completion candidates for a NewGuiChat, then draws and navigates them as a
 * popup. onResponse loads a new batch and clears the previous one; a single candidate goes
 * straight to chat.tabAndReq and is not shown. onRender and changeCursorPos both work on the same
 * filtered view: candidates that start with the chat's current word, ignoring case. keyTyped
 * returns false for up or down while the popup is shown, and postKeyTyped moves the highlight for
 * those same keys.
 */
package su.ixneren.chat.content;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import lombok.Data;

import org.lwjgl.input.Keyboard;

import su.ixneren.chat.NewGuiChat;

public class ToolTipChat {

    /**
     * Each entry keeps its position in the original completions array, so the highlight stays on
     * the same candidate after filtering.
     */
    private List<TextIndex> response = new ArrayList<>();
    private final NewGuiChat chat;
    private boolean show = false;

    private int currentIndex = 0;

    public ToolTipChat(NewGuiChat chat) {
        this.chat = chat;
    }

    public void onResponse(String[] completions) {
        // State is reset before the input is checked, so a null or empty response hides the popup.
        response.clear();
        currentIndex = 0;
        show = false;
        if (completions != null && completions.length != 0) {
            if (completions.length == 1) {
                chat.tabAndReq(completions);
                return;
            }

            List<String> list = Arrays.asList(completions);

            for (int i = 0; i < list.size(); i++) {
                response.add(new TextIndex(list.get(i), i));
            }
            show = true;
        }
    }

    private void changeCursorPos(boolean down) {
        List<TextIndex> toShow = filter();
        if (toShow.isEmpty()) return;
        // If currentIndex is not in the filtered view, pos stays 0 and the move starts from the
        // first visible entry.
        int pos = 0;
        for (int i = 0; i < toShow.size(); i++) {
            if (toShow.get(i).index == currentIndex) pos = i;
        }
        // floorMod wraps both ways; for visible indices [1,3,4] with currentIndex 3, down picks 4,
        // and up from index 1 wraps to 4.
        currentIndex = toShow.get(Math.floorMod(pos + (down ? 1 : -1), toShow.size())).index;
    }

    private List<TextIndex> filter() {
        String word = getChat().getCurrentWord();
        // An empty current word matches every candidate, because startsWith("") is true.
        return response.stream().filter(e -> e.startWith(word)).collect(Collectors.toList());
    }

    public void onRender(int startX) {
        if (!show) return;
        List<TextIndex> toShow = filter();
        if (toShow.isEmpty()) return;
        // field_78288_b is used as the step per row, plus 4 for padding; three rows with a step of
        // 9 give 31.
        int height = toShow.size() * chat.field_146289_q.field_78288_b + 4;
        chat.drawRect(startX - 2, chat.field_146295_m - 18 - height, getMaxWidth(toShow) + 6, height + 4);
        for (int ind = 0; ind < toShow.size(); ind++) {
            int y = chat.field_146295_m - 16 - height;
            y += ind * chat.field_146289_q.field_78288_b;
            toShow.get(ind).render(startX, y, this);
        }
    }

    private int getMaxWidth(List<TextIndex> list) {
        // AtomicInteger serves as a mutable holder, because the lambda cannot assign a local; an
        // empty list yields 0.
        AtomicInteger ai = new AtomicInteger(0);
        list.forEach(str -> {
            int w = str.getWidth(this);
            if (w > ai.get()) {
                ai.set(w);
            }
        });
        return ai.get();
    }

    public boolean keyTyped(char key, int keyCode) {
        if ((keyCode == Keyboard.KEY_UP || keyCode == Keyboard.KEY_DOWN) && show) {
            return false;
        }
        return true;
    }

    public void postKeyTyped(char key, int keyCode) {
        if ((keyCode == Keyboard.KEY_UP || keyCode == Keyboard.KEY_DOWN) && show) {
            changeCursorPos(keyCode == Keyboard.KEY_DOWN);
        }
    }

    public NewGuiChat getChat() {
        return chat;
    }

    @Data
    public class TextIndex {
        String text;
        int index;

        /**
         * The width comes from the chat's field_146289_q.func_78256_a applied to the text.
         */
        public int getWidth(ToolTipChat helper) {
            return helper.getChat().field_146289_q.func_78256_a(getText());
        }

        public boolean startWith(String word) {
            return getText().toLowerCase().startsWith(word.toLowerCase());
        }

        public void render(int x, int y, ToolTipChat helper) {
            // The entry whose index equals currentIndex is drawn in Color.ORANGE, and all others
            // in 16777215.
            helper.getChat().field_146289_q.func_78276_b(getText(), x, y, helper.currentIndex == index ? Color.ORANGE.getRGB() : 16777215);
        }


        public TextIndex(String text, int index) {
            this.text = text;
            this.index = index;
        }
    }
}
