/*
 * Shows the user's reward level and stars as a physics scene, which GlassActivity inherits from
 * GlassControlActivity. onCreate reads the level name, level colour, stars-to-free-drink count and
 * new-rewards flag from UserData and fills the views from them. It derives starsCount as 12 minus
 * the remaining stars. spawnStars then drops that many stars into the scene on a timer and stops
 * the physics world a little after the last one. Both buttons close the screen with RESULT_OK.
 * Between onStart and onStop the activity is registered with EventBus so that it can clear a
 * sticky new-rewards event.
 */
package ru.vellavio.starbucks.modules.rewards.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.events.NewRewardsStatusChangeEvent;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.CacheHelper;
import ru.vellavio.starbucks.helpers.EventsHelper;
import ru.vellavio.starbucks.helpers.SizeHelper;
import ru.vellavio.starbucks.network.CacheFileManager;
import ru.vellavio.starbucks.singletons.UserData;

public class GlassActivity extends GlassControlActivity {

    TextView status;
    View closeBtn;
    TextView starsCountTitle;
    TextView nextLevelText;
    LinearLayout showRewardsBtn;
    LinearLayout waiter;
    LinearLayout getRewardsBtn;

    int starsCount;

    private boolean mockEnable = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // FLAG_SECURE marks the window as secure, which keeps its contents out of screenshots
            // and off non-secure displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }


        status = findViewById(R.id.status_title);
        closeBtn = findViewById(R.id.close_btn);
        starsCountTitle = findViewById(R.id.stars_count_title);
        nextLevelText = findViewById(R.id.next_level_text);
        showRewardsBtn = findViewById(R.id.show_reward_btn);
        waiter = findViewById(R.id.waiter);
        getRewardsBtn = findViewById(R.id.get_rewards_btn);

        UserData.getInstance(this);
        String ls = UserData.getLevelName(this);

        // The level name is joined to the localized level text with a single space.
        status.setText(ls + " "+ getResources().getText(R.string.level_text));

        UserData.getInstance(this);
        String color = UserData.getLevelColor(this);
        // The stored level colour has no '#', which Color.parseColor needs. For example "00704A"
        // becomes "#00704A". A malformed value makes parseColor throw; a missing one (null, empty
        // or the text "null") is skipped.
        if (color!=null && !color.isEmpty() && !color.equals("null"))status.setTextColor(Color.parseColor("#"+color));

        closeBtn.setOnClickListener(view -> onBackPressed());

        showRewardsBtn.setOnClickListener(view -> {
            // Both buttons end the screen the same way, with RESULT_OK and an empty Intent, so the
            // caller cannot tell which one was pressed.
            setResult(RESULT_OK, new Intent());
            this.finish();
        });

        getRewardsBtn.setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent());
            this.finish();
        });

        // A result of -1 is treated as no progress: no stars fall, and the text shows the full 12.
        // Otherwise the stars earned are 12 minus the remainder, so 4 remaining gives 8 stars.
        if (UserData.getStarsToFreeDrink(this)==-1)
            starsCount = 0;
        else
            starsCount = 12-UserData.getStarsToFreeDrink(this);

        starsCountTitle.setText(String.valueOf(starsCount));
        // spawnStars reads starsCount for both the number of stars and their spacing, so
        // starsCount must be set first.
        this.spawnStars();

        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.Cup);

        if (UserData.getStarsToFreeDrink(this)!=-1) {
            // With 4 stars remaining, the message gets "4" and the long-form reevaluation date, or
            // an empty string if no date can be parsed.
            nextLevelText.setText(String.format(getString(R.string.rest_start_awards),
                    String.valueOf(UserData.getStarsToFreeDrink(this)),
                    getReevaluationDate()));
        }
        else
            nextLevelText.setText(getString(R.string.rest_start_awards, String.valueOf(12)));

        UserData.getInstance(this);
        // With new rewards, showRewardsBtn appears, tinted with the level colour under the same
        // missing-value rules, and getRewardsBtn is hidden. Otherwise only showRewardsBtn is
        // hidden, and getRewardsBtn keeps its layout visibility.
        if (UserData.isNewRewards(this)) {
            showRewardsBtn.setVisibility(View.VISIBLE);
            UserData.getInstance(this);
            String levelColor = UserData.getLevelColor(this);
            if (levelColor!=null && !levelColor.isEmpty() && !levelColor.equals("null"))
                showRewardsBtn.setBackgroundColor(Color.parseColor("#"+levelColor));
            getRewardsBtn.setVisibility(View.GONE);
        } else {
            showRewardsBtn.setVisibility(View.GONE);
        }
    }

    /**
     * The cached levels JSON is read from its "value" array. The method finds the entry whose
     * LevelId equals the user's level id, steps to the entry after it, and shows that entry's
     * LevelLimit minus the user's rating. If the user's level is the last entry or is not found,
     * the text is left unchanged.
     */
    private void calcStarsToNextLevel() {
        new CacheFileManager(this).getEncode(CacheHelper.LEVELS_KEY, new CacheFileManager.Listener() {
            @Override
            public void onSuccess(@NonNull String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray jsonArray = obj.optJSONArray("value");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject level = jsonArray.getJSONObject(i);
                        String levelId = level.optString("LevelId");
                        String userLevelId = UserData.getLevelId(GlassActivity.this);
                        if (userLevelId != null && userLevelId.equals(levelId)) {
                            // Advancing i selects the next level in array order. The loop then
                            // ends either by the break or because i has run past the array.
                            i++;
                            if (i < jsonArray.length()) {
                                level = jsonArray.getJSONObject(i);
                                Integer limit = level.optInt("LevelLimit");
                                Integer rating = UserData.getRating(GlassActivity.this);
                                // For example, a LevelLimit of 150 and a rating of 120 leave 30
                                // stars to go.
                                Integer nextLevelRating = limit - rating;
                                nextLevelText.setText("У вас осталось " + nextLevelRating.toString() + " звезд до следующей награды");
                                break;
                            }
                        }
                    }
                }
                catch (Exception e) {

                }
            }

            @Override
            public void onError(@NonNull Exception exception) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs after super.onResume, which has already started the physics world and
        // registered the accelerometer.
        UserData.restartIfNotInit(this);

    }


    /**
     * The waiter view stays up until the first star is placed. The stars are spaced along one row
     * at 252 dp, the first star lands 1000 ms after the call, and each later star follows 1200 ms
     * after the one before. With 3 stars they land at 1.0 s, 2.2 s and 3.4 s, and the world stops
     * at 5.4 s.
     */
    private void spawnStars() {

        // With no stars, only the waiter is hidden. stopSceneDelay is not called, so the world
        // keeps running.
        if (starsCount==0) {
            hideWaiter();
            return;
        }

        new Handler().postDelayed(() -> {

            hideWaiter();

            float startY = SizeHelper.convertDpToPixel(252,this);
            int sceneWidth = 160;
            // The division is integer division before the result is stored as a float. With 3
            // stars, 160 / 3 = 53, so the stars start at 40, 93 and 146 dp.
            float stepX = sceneWidth /starsCount;

            for (int i=0; i<starsCount; i++) {

                // Each position is worked out in dp and then converted, so the spacing scales with
                // screen density.
                final float startX = SizeHelper.convertDpToPixel(40+(i*stepX),this);

                if (i==0) {
                    spawnStar(startX, startY);

                    if (starsCount == 1)
                        stopSceneDelay();
                }
                else {
                    // counter is a final copy of i for the Runnable. Only the last star schedules
                    // the world to stop.
                    final int counter = i;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            spawnStar(startX, startY);
                            if (counter == starsCount - 1)
                                stopSceneDelay();
                        }
                    }, 1200 * i);
                }
            }

        }, 1000);
    }

    final void stopSceneDelay() {
        // The stop is posted 2000 ms later so that the last star has time to fall and settle.
        new Handler().postDelayed(this::stopScene, 2000);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with ViewPump lets its interceptors act on views inflated by
        // this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public void onStart() {
        // The subscription is sticky, so registering delivers the last posted
        // NewRewardsStatusChangeEvent right away.
        EventBus.getDefault().register(this);
        super.onStart();
    }
    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    private void showWaiter() {
        waiter.setVisibility(View.VISIBLE);
    }

    private void hideWaiter() {
        waiter.setVisibility(View.GONE);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onNewRewardsStatusChange(NewRewardsStatusChangeEvent event) {
        // Handling the event only removes the sticky event through EventsHelper, so it is not
        // delivered again when the activity is next registered.
        EventsHelper.unregisterStickyEvent(NewRewardsStatusChangeEvent.class);
    }

    /**
     * The stored date is parsed as yyyy-MM-dd and shown as a long date in the Russian locale. A
     * missing date, or one in another form, gives an empty text.
     */
    private String getReevaluationDate() {
        java.util.Date date=null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            date = format.parse(UserData.getReevaluationDate());

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }

        return  date == null ? "" : DateFormat.getDateInstance(DateFormat.LONG,new Locale("ru")).format(date);
    }

}
