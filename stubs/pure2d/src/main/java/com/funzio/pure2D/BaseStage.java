// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: the view that shows a scene. Its "surface" is made when the view is attached; queued events and
// frames run on the main thread.
package com.funzio.pure2D;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class BaseStage extends View {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean renderPending = new AtomicBoolean();
    private BaseScene scene;
    private boolean resumed = true;

    public BaseStage(Context context) {
        super(context);
    }

    public BaseStage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScene(BaseScene scene) {
        this.scene = scene;
        scene.attach(this);
        if (isAttachedToWindow()) scene.surfaceCreated();
    }

    public void queueEvent(Runnable event) {
        handler.post(event);
    }

    public void onResume() {
        resumed = true;
        requestRender();
    }

    public void onPause() {
        resumed = false;
    }

    float getSceneHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    void requestRender() {
        if (renderPending.compareAndSet(false, true)) {
            handler.post(() -> {
                renderPending.set(false);
                if (resumed) invalidate();
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scene != null) scene.surfaceCreated();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (scene != null) scene.draw(canvas, getSceneHeight());
    }
}
