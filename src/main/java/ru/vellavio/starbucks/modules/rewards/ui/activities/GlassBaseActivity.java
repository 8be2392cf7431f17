/*
 * Base activity for the glass screen: onCreate inflates the layout, records the display size in
 * pixels and its integer half, then puts an empty BaseScene on the stage and registers itself as
 * the stage's touch listener. The stage is paused and resumed together with the activity, and
 * subclasses use the protected fields to place their content.
 */
package ru.vellavio.starbucks.modules.rewards.ui.activities;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

import com.funzio.pure2D.BaseScene;
import com.funzio.pure2D.BaseStage;
import ru.vellavio.starbucks.R;

/**
 * Hosts the Pure2D stage of the glass screen: sets the layout, attaches a scene to the stage and
 * measures the display. Subclasses add the physics and sprites.
 */
public class GlassBaseActivity extends Activity implements View.OnTouchListener {

    protected BaseStage mStage;
    protected BaseScene mScene;
    protected Point mDisplaySize = new Point();
    /**
     * Integer halves of the display, e.g. 1080x1920 gives 540x960; odd sizes round down.
     */
    protected Point mDisplaySizeDiv2 = new Point();
    protected Random mRandom = new Random();
    protected PointF mTempPoint = new PointF();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_glass);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        mDisplaySize.set(metrics.widthPixels, metrics.heightPixels);
        mDisplaySizeDiv2.set(metrics.widthPixels / 2, metrics.heightPixels / 2);

        // setContentView must already have run, or there is no stage view to find.
        mStage = findViewById(R.id.stage);
        mScene = new BaseScene();
        mStage.setScene(mScene);
        mStage.setOnTouchListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mStage.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mStage.onPause();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Returns false so touches are not consumed here; subclasses override this to handle them.
        return false;
    }
}
