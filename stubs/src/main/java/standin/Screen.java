// Stand-in for the screen: what the stand-in renderer drew in a frame, in screen coordinates.
package standin;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class Screen {

    public static class Drawn {
        public final String kind, text;
        public final int x, y, color;

        Drawn(String kind, String text, int x, int y, int color) {
            this.kind = kind;
            this.text = text;
            this.x = x;
            this.y = y;
            this.color = color;
        }

        @Override
        public String toString() {
            return String.format("%-5s %4d,%-4d #%06x %s", kind, x, y, color & 0xFFFFFF, text);
        }
    }

    public static final List<Drawn> drawn = new ArrayList<>();
    private static float[] matrix = {0, 0, 1, 1};
    private static final Deque<float[]> stack = new ArrayDeque<>();

    public static void clear() {
        drawn.clear();
        stack.clear();
        matrix = new float[]{0, 0, 1, 1};
    }

    public static void record(String kind, String text, float x, float y, int color) {
        drawn.add(new Drawn(kind, text, Math.round(matrix[0] + x * matrix[2]), Math.round(matrix[1] + y * matrix[3]), color));
    }

    /** Records a box by its top-left corner, with its size on screen after the text. */
    public static void recordBox(String kind, String text, float x0, float y0, float x1, float y1, int color) {
        int w = Math.round(Math.abs(x1 - x0) * matrix[2]), h = Math.round(Math.abs(y1 - y0) * matrix[3]);
        record(kind, text + " " + w + "x" + h, Math.min(x0, x1), Math.min(y0, y1), color);
    }

    public static void push() {
        stack.push(matrix.clone());
    }

    public static void pop() {
        matrix = stack.isEmpty() ? new float[]{0, 0, 1, 1} : stack.pop();
    }

    public static void translate(float x, float y) {
        matrix[0] += x * matrix[2];
        matrix[1] += y * matrix[3];
    }

    public static void scale(float x, float y) {
        matrix[2] *= x;
        matrix[3] *= y;
    }

    /** What was drawn, with each run of texts of one colour along one line joined, for printing. */
    public static List<Drawn> joined() {
        List<Drawn> list = new ArrayList<>();
        for (Drawn d : drawn) {
            Drawn last = list.isEmpty() ? null : list.get(list.size() - 1);
            if (last != null && d.kind.equals("text") && last.kind.equals("text") && d.y == last.y && d.color == last.color && d.x > last.x) {
                list.set(list.size() - 1, new Drawn("text", last.text + d.text, last.x, last.y, last.color));
            } else {
                list.add(d);
            }
        }
        return list;
    }

    public static List<Drawn> of(String kind) {
        List<Drawn> list = new ArrayList<>();
        for (Drawn d : drawn) {
            if (d.kind.equals(kind)) list.add(d);
        }
        return list;
    }
}
