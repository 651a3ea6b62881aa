// Stand-in for LWJGL 2's GL11: no real GL; matrix calls move the stand-in screen's transform.
package org.lwjgl.opengl;

import standin.Screen;

public class GL11 {

    public static final int GL_TEXTURE_2D = 3553, GL_TEXTURE_MAG_FILTER = 10240, GL_TEXTURE_MIN_FILTER = 10241,
        GL_NEAREST = 9728, GL_BLEND = 3042, GL_SCISSOR_TEST = 3089, GL_ALPHA_TEST = 3008;

    public static void glPushMatrix() {
        Screen.push();
    }

    public static void glPopMatrix() {
        Screen.pop();
    }

    /**
     * z is ignored, because the transform here is flat.
     */
    public static void glTranslatef(float x, float y, float z) {
        Screen.translate(x, y);
    }

    public static void glScalef(float x, float y, float z) {
        Screen.scale(x, y);
    }

    /**
     * Changes no GL state here.
     */
    public static void glEnable(int cap) {
    }

    public static void glDisable(int cap) {
    }

    public static void glColor4f(float r, float g, float b, float a) {
    }

    public static void glTexParameteri(int target, int name, int param) {
    }
}
