/*
 * Builds a Box2D world shaped like a glass and copies its moving bodies onto Pure2D sprites. The
 * constructor converts the given size with p2M and adds four static edges: a bottom inset on both
 * sides, a full-width top, and two side walls joining them. addBox and addStar add dynamic box
 * bodies at a given point, and render moves the Sprite stored as each dynamic body's user data to
 * match that body.
 */
package ru.vellavio.starbucks.modules.rewards.ui.widgets;

import android.app.Activity;
import android.graphics.PointF;

import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.Fixture;

import com.funzio.pure2D.physics.box2D.Box2DWorld;
import com.funzio.pure2D.shapes.Sprite;
import ru.vellavio.starbucks.helpers.SizeHelper;

public class Physics2DWorld extends Box2DWorld {

    /**
     * Side-wall insets in dp, at y = worldHeight (Up) and at y = 0 (Down); the constructor passes
     * them through convertDpToPixel and then p2M.
     */
    private float glassDeltaUp = 10f;
    private float glassDeltaDown = 37f;

    public Physics2DWorld(float worldWidth, float worldHeight, Vec2 gravity, Activity activity) {
        super(gravity, false);

        worldWidth = p2M(worldWidth);
        worldHeight = p2M(worldHeight);
        activity.getResources().getDisplayMetrics();
        final float deltaDown = p2M(SizeHelper.convertDpToPixel(glassDeltaDown, activity));
        final float deltaUp = p2M(SizeHelper.convertDpToPixel(glassDeltaUp, activity));

        // create walls
        final Sprite bottom = new Sprite();
        final BodyDef bodyDefBottom = new BodyDef();
        final Body bodyBottom = createBody(bodyDefBottom);
        final PolygonShape shapeBottom = new PolygonShape();
        // The bottom spans only between the two wall feet: with worldWidth 6 and deltaDown 1 after
        // conversion it runs from x 1 to x 5, meeting both side walls.
        shapeBottom.setAsEdge(new Vec2(deltaDown, 0), new Vec2(worldWidth - deltaDown, 0));
        bodyBottom.createFixture(shapeBottom, 0f);
        bodyBottom.setType(BodyType.STATIC);
        bodyBottom.setUserData(bottom);

        final Body bodyTop = createBody(new BodyDef());
        final PolygonShape shapeTop = new PolygonShape();
        // Unlike the bottom, the top edge covers the full width, past the wall tops, which sit
        // deltaUp in from each side.
        shapeTop.setAsEdge(new Vec2(0, worldHeight), new Vec2(worldWidth, worldHeight));
        bodyTop.createFixture(shapeTop, 0f);
        bodyTop.setType(BodyType.STATIC);

        final BodyDef leftWallBodyDef = new BodyDef();
        final Body leftWall = createBody(leftWallBodyDef);
        final PolygonShape shapeLeft = new PolygonShape();
        // Joins the bottom's left end at (deltaDown, 0) to (deltaUp, worldHeight); the right wall
        // mirrors it from the other side.
        shapeLeft.setAsEdge(new Vec2(deltaDown, 0), new Vec2(deltaUp, worldHeight));
        leftWall.createFixture(shapeLeft, 0f);
        leftWall.setType(BodyType.STATIC);
        leftWall.setUserData(bottom);

        final BodyDef rightWallBodyDef = new BodyDef();
        final Body rightWall = createBody(rightWallBodyDef);
        final PolygonShape shapeRight = new PolygonShape();
        shapeRight.setAsEdge(new Vec2(worldWidth - deltaDown, 0), new Vec2(worldWidth - deltaUp, worldHeight));
        rightWall.createFixture(shapeRight, 0f);
        rightWall.setType(BodyType.STATIC);
        rightWall.setUserData(bottom);
    }

    /**
     * Position and size are used as given, not passed through p2M like the constructor's sizes;
     * setAsBox takes half extents, so pw 2 and ph 4 give a 2 by 4 box. Returns null if createBody
     * gives no body, and the caller must attach a Sprite as user data for render to draw it.
     */
    public Body addBox(final float px, final float py, final float pw, final float ph) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(px, py);
        final Body body = createBody(bodyDef);
        if (body != null) {
            body.setType(BodyType.DYNAMIC);
            final PolygonShape shape = new PolygonShape();
            shape.setAsBox(pw * 0.5f, ph * 0.5f);
            final Fixture fixture = body.createFixture(shape, 1f);
            fixture.setFriction(0f);
            fixture.setRestitution(0.5f);
        }
        return body;
    }

    /**
     * Same body as addBox, with density 1 and restitution 0.5, except friction is 0.5 instead of
     * 0, so it drags against walls and other bodies.
     */
    public Body addStar(final float px, final float py, final float pw, final float ph) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.position.set(px, py);
        final Body body = createBody(bodyDef);
        if (body != null) {
            body.setType(BodyType.DYNAMIC);
            final PolygonShape shape = new PolygonShape();
            shape.setAsBox(pw * 0.5f, ph * 0.5f);
            final Fixture fixture = body.createFixture(shape, 1f);
            fixture.setFriction(0.5f);
            fixture.setRestitution(0.5f);
        }
        return body;
    }

    @Override
    public void render(final float scale) {
        // Blends each sprite toward its body as old*(1-scale) + target*scale: old x 100, target x
        // 200 and scale 0.25 give 125, while scale 1 jumps straight to the target.
        final float di = 1 - scale;
        for (Body body = getBodyList(); body != null; body = body
                .getNext()) {
            final BodyType type = body.getType();
            // Static walls are skipped, so the bottom Sprite set on the walls is never moved;
            // non-null user data on a dynamic body must be a Sprite or the cast throws.
            if (type != BodyType.STATIC) {
                final Sprite item = (Sprite) body
                        .getUserData();
                if (item != null) {
                    final Vec2 pos = body.getPosition();
                    // Box2D angles are in radians and Sprite rotation is in degrees, so pi/2
                    // becomes 90.
                    final float angle = (float) (body.getAngle() * 180f / Math.PI);

                    if (scale == 1) {
                        item.setPosition(m2P(pos.x), m2P(pos.y));
                        item.setRotation(angle);
                    } else {
                        final PointF tmpPoint = item.getPosition();
                        final float x = tmpPoint.x * di + m2P(pos.x)
                                * scale;
                        final float y = tmpPoint.y * di + m2P(pos.y)
                                * scale;
                        final float a = item.getRotation() * di + angle
                                * scale;
                        item.setPosition(x, y);
                        item.setRotation(a);
                    }
                }
            }
        }
    }

}
