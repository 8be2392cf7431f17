// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: how a texture's bitmap is decoded; unscaled by default.
package com.funzio.pure2D.gl.gl10.textures;

import android.graphics.BitmapFactory;

public class TextureOptions extends BitmapFactory.Options {
    public static TextureOptions getDefault() {
        TextureOptions options = new TextureOptions();
        options.inScaled = false;
        return options;
    }
}
