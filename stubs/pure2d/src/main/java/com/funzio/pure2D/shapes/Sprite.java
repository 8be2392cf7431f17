// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: a textured rectangle placed by its origin point, turned by degrees (counter-clockwise, y up) and tinted.
package com.funzio.pure2D.shapes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;

import com.funzio.pure2D.BaseScene;
import com.funzio.pure2D.gl.GLColor;
import com.funzio.pure2D.gl.gl10.textures.Texture;

public class Sprite {
    private final PointF position = new PointF();
    private final PointF size = new PointF();
    private final PointF origin = new PointF();
    private boolean originAtCenter;
    private volatile float rotation;
    private Texture texture;
    private GLColor color;
    private BaseScene parent;

    public Sprite() {
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
        if (texture != null && size.x == 0 && size.y == 0) setSize(texture.getSize());
        changed();
    }

    public void setSize(float w, float h) {
        size.set(w, h);
        if (originAtCenter) origin.set(w / 2, h / 2);
        changed();
    }

    public void setSize(PointF s) {
        setSize(s.x, s.y);
    }

    public void setPosition(float x, float y) {
        synchronized (position) {
            position.set(x, y);
        }
        changed();
    }

    public PointF getPosition() {
        synchronized (position) {
            return new PointF(position.x, position.y);
        }
    }

    public void setOrigin(PointF origin) {
        originAtCenter = false;
        this.origin.set(origin);
        changed();
    }

    /** The origin follows the centre as the size changes. */
    public void setOriginAtCenter() {
        originAtCenter = true;
        origin.set(size.x / 2, size.y / 2);
        changed();
    }

    public void setColor(GLColor color) {
        this.color = color;
        changed();
    }

    public void setRotation(float degrees) {
        rotation = degrees;
        changed();
    }

    public float getRotation() {
        return rotation;
    }

    /** Set by the scene that shows this sprite. */
    public void setParent(BaseScene parent) {
        this.parent = parent;
    }

    private void changed() {
        if (parent != null) parent.invalidate();
    }

    /** Draws on a canvas whose y runs down from the top of a scene of the given height. */
    public void draw(Canvas canvas, float sceneHeight) {
        if (texture == null) return;
        PointF p = getPosition();
        canvas.save();
        canvas.translate(p.x, sceneHeight - p.y);
        canvas.rotate(-rotation);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        GLColor c = color;
        if (c != null) {
            int argb = Color.argb(Math.round(c.a * 255), Math.round(c.r * 255), Math.round(c.g * 255), Math.round(c.b * 255));
            paint.setColorFilter(new PorterDuffColorFilter(argb, PorterDuff.Mode.MULTIPLY));
        }
        canvas.drawBitmap(texture.getBitmap(), null,
                new RectF(-origin.x, origin.y - size.y, size.x - origin.x, origin.y), paint);
        canvas.restore();
    }
}
