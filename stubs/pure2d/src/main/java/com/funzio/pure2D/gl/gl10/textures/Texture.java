// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: an image to draw sprites with.
package com.funzio.pure2D.gl.gl10.textures;

import android.graphics.Bitmap;
import android.graphics.PointF;

public class Texture {
    private final Bitmap bitmap;

    Texture(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PointF getSize() {
        return new PointF(bitmap.getWidth(), bitmap.getHeight());
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
