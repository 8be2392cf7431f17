// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: loads textures from resources.
package com.funzio.pure2D.gl.gl10.textures;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class TextureManager {
    private final Resources resources;

    public TextureManager(Resources resources) {
        this.resources = resources;
    }

    /** A bitmap resource is decoded; any other drawable is painted at its own size. */
    public Texture createDrawableTexture(int drawableId, TextureOptions options) {
        Bitmap bitmap = BitmapFactory.decodeResource(resources, drawableId,
                options != null ? options : TextureOptions.getDefault());
        if (bitmap == null) {
            Drawable drawable = resources.getDrawable(drawableId, null);
            int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return new Texture(bitmap);
    }
}
