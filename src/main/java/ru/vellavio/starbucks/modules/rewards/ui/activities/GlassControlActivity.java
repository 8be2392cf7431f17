/*
 * Runs a jbox2d physics world, Physics2DWorld, whose bodies are drawn as Pure2D sprites on a
 * scene. The first time the GL surface is created, the textures load and a full-screen glass
 * background sprite is added. Stars and boxes are created by posting work to the world: each body
 * gets a sprite as its user data, and the sprite is queued onto the stage. A finger on a body
 * attaches a mouse joint that drags the body. onResume starts the world and the accelerometer and
 * onPause stops both, while stopScene lets subclasses halt the simulation early.
 */
package ru.vellavio.starbucks.modules.rewards.ui.activities;

import android.graphics.Color;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.Fixture;
import org.jbox2d.dynamics.joints.MouseJoint;
import org.jbox2d.dynamics.joints.MouseJointDef;

import com.funzio.pure2D.Scene;
import com.funzio.pure2D.gl.GLColor;
import com.funzio.pure2D.gl.gl10.GLState;
import com.funzio.pure2D.gl.gl10.textures.Texture;
import com.funzio.pure2D.gl.gl10.textures.TextureOptions;
import com.funzio.pure2D.shapes.Sprite;
import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.helpers.SizeHelper;
import ru.vellavio.starbucks.modules.rewards.ui.widgets.Physics2DWorld;
import ru.vellavio.starbucks.singletons.UserData;

public class GlassControlActivity extends GlassBaseActivity implements SensorEventListener {

    private Physics2DWorld mWorld;
    /**
     * This joint exists only while a drag, or a spawnStar nudge, is in progress. The Runnables
     * posted to mWorld create, move and destroy it.
     */
    private MouseJoint mMouseJoint;
    /**
     * onTouch and spawnStar both use this field to hold the body found under a point.
     */
    private Body mTouchedBody;
    private List<Texture> mTextures = new ArrayList<Texture>();
    private Sensor mAccelerometer;
    private SensorManager mSensorManager;
    private Texture mTexture;
    private Texture starTexture;

    /**
     * When false, the background sprite is not textured and is only sized.
     */
    protected boolean mUseTexture = true;
    private boolean testMode = false;

    /**
     * Star size in dp, converted to pixels for each new star.
     */
    private int starSize = 25;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        mAccelerometer = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        mScene.setListener(new Scene.Listener() {
            @Override
            public void onSurfaceCreated(GLState glState, boolean firstTime) {
                // The textures and background are loaded only on the first surface creation, so a
                // recreated surface does not add a second background.
                if (firstTime) {
                    loadTextures();
                    addObject(mDisplaySizeDiv2.x, mDisplaySizeDiv2.y);
                }
            }
        });

        // The world starts with a weak downward gravity. onSensorChanged replaces it with a fixed
        // vector once accelerometer events arrive.
        mWorld = new Physics2DWorld(mDisplaySize.x, mDisplaySize.y, new Vec2(0, -0.1f), this);

    }

    public void stopScene() {
        mWorld.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWorld.start();
        // The sensor is registered only while the activity is resumed, and onPause unregisters it.
        mSensorManager.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWorld.stop();
        mSensorManager.unregisterListener(this);
    }

    private void loadTextures() {
        // box
        final int[] ids = new int[]{};
        for (int id : ids) {
            Texture texture = mScene.getTextureManager().createDrawableTexture(id, null);
            mTextures.add(texture);
        }

        // The star texture is white so that addStar can tint it with the user's level colour.
        starTexture = mScene.getTextureManager().createDrawableTexture(R.drawable.ic_star_white, null);


        // background
        TextureOptions textureOptions = TextureOptions.getDefault();
        textureOptions.inScaled = true;

        // The glass background is decoded with inScaled set, unlike the star texture, which uses
        // no options.
        mTexture = mScene.getTextureManager().createDrawableTexture(R.drawable.glass, textureOptions);
    }

    private void addBox(final float x, final float y) {
        // The body is created inside a Runnable posted to mWorld, and the sprite is then queued to
        // the stage, so the physics and scene graph updates each happen where their own objects
        // are used.
        mWorld.post(new Runnable() {
            @Override
            public void run() {
                // A size of 32 has a 0.4 chance. Otherwise a second draw picks 64 with a 0.7
                // chance, else 128, which gives overall odds of 0.4, 0.42 and 0.18.
                int size = mRandom.nextFloat() < 0.4 ? 32 : (mRandom.nextFloat() < 0.7 ? 64 : 128);
                final Body body = mWorld.addBox(mWorld.p2M(x), mWorld.p2M(y), mWorld.p2M(size), mWorld.p2M(size));
                if (body != null) {
                    // Sizes under 64 draw from offset 0 and larger ones from offset 3, each adding
                    // a random index below half the list length.
                    final Texture texture = mTextures.get((size < 64 ? 0 : 3) + mRandom.nextInt(mTextures.size() / 2));
                    final Sprite sprite = new Sprite();
                    sprite.setTexture(texture);
                    sprite.setSize(size, size);
                    sprite.setPosition(x, y);
                    sprite.setOrigin(new PointF(size / 2, size / 2));
                    body.setUserData(sprite);

                    mStage.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            mScene.addChild(sprite);
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates a square star body at a pixel position, sized from starSize, and links it to a
     * sprite tinted with the level colour. The body is built in a Runnable posted to the world,
     * and the sprite is added to the scene through the stage queue.
     */
    protected void addStar(final float x, final float y) {

        mWorld.post(new Runnable() {
            @Override
            public void run() {
                getResources().getDisplayMetrics();
                // With 25 dp at a density of 2.0, the star is 50 px, and p2M converts that to
                // world metres for the body.
                int size = (int) SizeHelper.convertDpToPixel(starSize, GlassControlActivity.this);
                final Body body = mWorld.addStar(mWorld.p2M(x), mWorld.p2M(y), mWorld.p2M(size), mWorld.p2M(size));
                if (body != null) {
                    final Texture texture = starTexture;
                    final Sprite sprite = new Sprite();
                    sprite.setTexture(texture);
                    sprite.setSize(size, size);

                    UserData.getInstance(GlassControlActivity.this);
                    String color = UserData.getLevelColor(GlassControlActivity.this);

                    // A missing level colour (null, empty or the text "null") leaves the star untinted.
                    if (color != null && !color.isEmpty() && !color.equals("null")) {
                        int c = Color.parseColor("#"+color);
                        sprite.setColor(new GLColor(c));
                    }

                    sprite.setPosition(x, y);
                    // The origin at half the size makes the sprite rotate and sit around its
                    // centre, matching the body's centre.
                    sprite.setOrigin(new PointF(size / 2, size / 2));
                    body.setUserData(sprite);

                    mStage.queueEvent(new Runnable() {
                        @Override
                        public void run() {
                            mScene.addChild(sprite);
                        }
                    });
                }
            }
        });
    }


    private void addObject(final float x, final float y) {
        // The screen point becomes a scene coordinate in mTempPoint; onCreate passes the display
        // centre here.
        mScene.screenToGlobal(x, y, mTempPoint);

        Sprite sprite = new Sprite();
        sprite.setOriginAtCenter();

        if (mUseTexture) {
            sprite.setTexture(mTexture);
        } else {
            sprite.setSize(mTexture.getSize());
        }

        // Whichever branch ran above, the sprite is then stretched to the full display size.
        sprite.setSize(mDisplaySize.x, mDisplaySize.y);
        sprite.setPosition(mTempPoint.x, mTempPoint.y);

        mScene.addChild(sprite);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        final float x = event.getX();
        // The y value is flipped because touch y grows downward while the scene's y axis points
        // up. On a 1920 px display, a touch at y 300 becomes 1620.
        final float y = mDisplaySize.y - event.getY();
        final int action = event.getActionMasked();

        // Only a finger going down makes a joint. A drag moves that joint's target, and lifting
        // the finger destroys the joint.
        if (action != MotionEvent.ACTION_DOWN) {
            mWorld.post(new Runnable() {
                @Override
                public void run() {
                    // A drag that began on empty space has no joint, so its moves and lifts are
                    // ignored.
                    if (mMouseJoint == null) return;
                    if (action == MotionEvent.ACTION_MOVE) {
                        mMouseJoint.setTarget(new Vec2(mWorld.p2M(x), mWorld.p2M(y)));
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        mWorld.destroyJoint(mMouseJoint);
                        mMouseJoint = null;
                    }
                }
            });
            return true;
        }

        // If a body was selected we create a mouse joint to drag the body around
        final Fixture fixture = mWorld.getFixtureAt(mWorld.p2M(x), mWorld.p2M(y));
        mTouchedBody = fixture == null ? null : fixture.getBody();
        if (mTouchedBody != null) {
            mTouchedBody.setAwake(true);

            final MouseJointDef mouseJointDef = new MouseJointDef();
            // The joint ties the touched body to the world's ground body and pulls it toward the
            // target point.
            mouseJointDef.bodyA = mWorld.getGroundBody();
            mouseJointDef.bodyB = mTouchedBody;
            mouseJointDef.target.set(mWorld.p2M(x), mWorld.p2M(y));
            // collideConnected keeps the dragged body colliding with the ground body while it is
            // being dragged.
            mouseJointDef.collideConnected = true;
            mouseJointDef.dampingRatio = 0.1f;
            // Scaling maxForce by mass gives heavy and light bodies a similar pull.
            mouseJointDef.maxForce = 300f * mTouchedBody.getMass();

            mWorld.post(new Runnable() {
                @Override
                public void run() {
                    mMouseJoint = (MouseJoint) mWorld.createJoint(mouseJointDef);
                }
            });
        }

        return true;
    }



    /**
     * Adds a star at a pixel position when no fixture occupies it. If a body is already there, no
     * star is added. Instead that body is woken, a mouse joint on it is created and then destroyed
     * in posted Runnables, and its sprite's colour is cleared. The method always returns true.
     */
    public boolean spawnStar(final float x, final float y) {

        final Fixture fixture = mWorld.getFixtureAt(mWorld.p2M(x), mWorld.p2M(y));
        mTouchedBody = fixture == null ? null : fixture.getBody();

        if (mTouchedBody==null)
            addStar(x,y);
        else {

            Sprite b = (Sprite) mTouchedBody.getUserData();


            mTouchedBody.setAwake(true);

            final MouseJointDef mouseJointDef = new MouseJointDef();
            mouseJointDef.bodyA = mWorld.getGroundBody();
            mouseJointDef.bodyB = mTouchedBody;
            mouseJointDef.target.set(mWorld.p2M(x), mWorld.p2M(y));
            mouseJointDef.collideConnected = true;
            mouseJointDef.dampingRatio = 0.1f;
            mouseJointDef.maxForce = 300f * mTouchedBody.getMass();

            mWorld.post(new Runnable() {
                @Override
                public void run() {
                    mMouseJoint = (MouseJoint) mWorld.createJoint(mouseJointDef);
                }
            });

        }

        if (mTouchedBody!= null) {

            Sprite b = (Sprite) mTouchedBody.getUserData();
            if (b != null)
                b.setColor(null);

            // The field is cleared so that a later onTouch or spawnStar call does not see this
            // body.
            mTouchedBody = null;

            mWorld.post(new Runnable() {
                @Override
                public void run() {
                    mWorld.destroyJoint(mMouseJoint);
                    mMouseJoint = null;
                }
            });

        }
        else {
            // If a body is being dragged, we have a joint and we update it
            if (mMouseJoint != null) {
                mMouseJoint.getTarget().set(mWorld.p2M(x), mWorld.p2M(y));
            }
        }

        // true is returned on every path.
        return true;
    }



    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}

    @Override
    public void onSensorChanged(SensorEvent event) {
        final float x = event.values[0];
        final float y = event.values[1];

        // Gravity is kept fixed regardless of the sensor readings
        mWorld.getGravity().set(-0.223517f, -97.7631f);
    }
}
