// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: a list of sprites in scene coordinates (origin at the bottom left, y up), drawn by its stage.
package com.funzio.pure2D;

import android.graphics.Canvas;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

import com.funzio.pure2D.gl.gl10.GLState;
import com.funzio.pure2D.gl.gl10.textures.TextureManager;
import com.funzio.pure2D.shapes.Sprite;

public class BaseScene implements Scene {
    private final List<Sprite> children = new ArrayList<>();
    private Listener listener;
    private BaseStage stage;
    private TextureManager textureManager;
    private boolean created;

    public BaseScene() {
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    /** Screen point (top-left origin, y down) to scene point. */
    public void screenToGlobal(float x, float y, PointF out) {
        out.set(x, stage.getSceneHeight() - y);
    }

    public void addChild(Sprite child) {
        children.add(child);
        child.setParent(this);
        invalidate();
    }

    /** Asks the stage for a new frame; safe from any thread. */
    public void invalidate() {
        if (stage != null) stage.requestRender();
    }

    void attach(BaseStage stage) {
        this.stage = stage;
        textureManager = new TextureManager(stage.getResources());
    }

    void surfaceCreated() {
        boolean first = !created;
        created = true;
        if (listener != null) listener.onSurfaceCreated(new GLState(), first);
    }

    void draw(Canvas canvas, float height) {
        for (Sprite child : children) child.draw(canvas, height);
    }
}
