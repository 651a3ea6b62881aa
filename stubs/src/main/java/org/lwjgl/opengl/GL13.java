// Stand-in for LWJGL 2's GL13: the one constant the mod uses.
package org.lwjgl.opengl;

public class GL13 {

    public static final int GL_MULTISAMPLE = 32925;
}
