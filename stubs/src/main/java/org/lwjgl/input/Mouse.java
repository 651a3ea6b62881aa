// Stand-in for LWJGL 2's Mouse: the current event, in display pixels with y from the bottom.
package org.lwjgl.input;

public class Mouse {

    private static int eventX, eventY, eventButton;
    private static boolean eventState;

    /** Set by the game stand-in when it hands on a mouse event. */
    public static void setEvent(int x, int y, int button, boolean pressed) {
        eventX = x;
        eventY = y;
        eventButton = button;
        eventState = pressed;
    }

    public static int getEventX() {
        return eventX;
    }

    public static int getEventY() {
        return eventY;
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static boolean getEventButtonState() {
        return eventState;
    }
}
