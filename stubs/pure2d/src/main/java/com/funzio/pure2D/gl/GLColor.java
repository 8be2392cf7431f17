// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: a colour as GL keeps it, components 0..1.
package com.funzio.pure2D.gl;

import android.graphics.Color;

public class GLColor {
    public float r, g, b, a;

    public GLColor(int argb) {
        r = Color.red(argb) / 255f;
        g = Color.green(argb) / 255f;
        b = Color.blue(argb) / 255f;
        a = Color.alpha(argb) / 255f;
    }
}
