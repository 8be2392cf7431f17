// Stand-in for the Pure2D 2D engine, which is not served; drawn on an Android Canvas instead of OpenGL: a jbox2d world that steps itself on its own thread (60 steps per second of
// clock time) and calls render(1) after each round of steps. post() runs work on that thread while it runs.
package com.funzio.pure2D.physics.box2D;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import org.jbox2d.collision.AABB;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.World;

public class Box2DWorld extends World {
    private static final float PIXELS_PER_METER = 32f;
    private static final long STEP_MS = 16;
    private static final int MAX_STEPS = 300;
    private final Body groundBody;
    private HandlerThread thread;
    private volatile Handler handler;
    private long lastTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            int steps = (int) Math.min(MAX_STEPS, (now - lastTime) / STEP_MS);
            if (steps > 0) {
                lastTime += steps * STEP_MS;
                synchronized (Box2DWorld.this) {
                    for (int i = 0; i < steps; i++) step(STEP_MS / 1000f, 8, 3);
                    render(1f);
                }
                if (steps == MAX_STEPS) lastTime = now;
            }
            Handler h = handler;
            if (h != null) h.postDelayed(this, STEP_MS);
        }
    };

    public Box2DWorld(Vec2 gravity, boolean doSleep) {
        super(gravity, doSleep);
        groundBody = createBody(new BodyDef());
    }

    public float p2M(float pixels) {
        return pixels / PIXELS_PER_METER;
    }

    public float m2P(float meters) {
        return meters * PIXELS_PER_METER;
    }

    public synchronized void start() {
        if (thread != null) return;
        thread = new HandlerThread("Box2DWorld");
        thread.start();
        handler = new Handler(thread.getLooper());
        lastTime = SystemClock.uptimeMillis();
        handler.postDelayed(tick, STEP_MS);
    }

    public synchronized void stop() {
        if (thread == null) return;
        handler = null;
        thread.quitSafely();
        thread = null;
    }

    /** Runs the task on the world's thread between steps; false when the world is not running. */
    public boolean post(final Runnable task) {
        Handler h = handler;
        return h != null && h.post(() -> {
            synchronized (Box2DWorld.this) {
                task.run();
            }
        });
    }

    /** The first fixture that holds the point (in metres), or null. */
    public synchronized Fixture getFixtureAt(float x, float y) {
        final Vec2 point = new Vec2(x, y);
        final Fixture[] found = new Fixture[1];
        queryAABB(fixture -> {
            if (fixture.testPoint(point)) {
                found[0] = fixture;
                return false;
            }
            return true;
        }, new AABB(new Vec2(x - 0.001f, y - 0.001f), new Vec2(x + 0.001f, y + 0.001f)));
        return found[0];
    }

    public Body getGroundBody() {
        return groundBody;
    }

    /** Called on the world's thread after each round of steps. */
    protected void render(float scale) {
    }
}
