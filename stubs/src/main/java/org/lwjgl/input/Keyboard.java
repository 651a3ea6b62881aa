// Stand-in for LWJGL 2's Keyboard: the current key event.
package org.lwjgl.input;

public class Keyboard {

    public static final int KEY_UP = 200;
    public static final int KEY_DOWN = 208;

    private static char eventCharacter;
    private static int eventKey;

    /** Set by the game stand-in when it hands on a key press. */
    public static void setEvent(char character, int key) {
        eventCharacter = character;
        eventKey = key;
    }

    public static char getEventCharacter() {
        return eventCharacter;
    }

    public static int getEventKey() {
        return eventKey;
    }
}
