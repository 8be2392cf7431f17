// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: the drawing state handed to surface listeners (there is no GL context to carry).
package com.funzio.pure2D.gl.gl10;

public class GLState {
    public GLState() {
    }
}
