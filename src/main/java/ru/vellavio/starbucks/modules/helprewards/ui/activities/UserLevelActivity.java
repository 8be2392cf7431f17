/*
 * Shows the user's loyalty level from the user_level extra. The value "Зеленый" gives the green
 * layout, with the stars still needed for the next level. Any other value gives the gold layout,
 * with the stars needed to keep it. Both texts end with the reevaluation date that
 * getReevaluationDate reads from UserData. ViewPumpContextWrapper wraps the base context, and the
 * title font is loaded straight from assets, not through FontCache.
 */
package ru.vellavio.starbucks.modules.helprewards.ui.activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityUserLevelBinding;
import ru.vellavio.starbucks.singletons.UserData;

public class UserLevelActivity extends AppCompatActivity {
    ActivityUserLevelBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_level);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_level);
        // A missing extra gives null, and the equals call below then throws, so callers must
        // always pass user_level.
        String userLevel = getIntent().getStringExtra("user_level");
        Typeface boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/avenir_next_cyr_bold.ttf");
        binding.title.setTypeface(boldTypeface);
        if (userLevel.equals("Зеленый")) {
            binding.title.setText("Ваш уровень - Зеленый");
            binding.imageView3.setImageResource(R.drawable.ic_green_level);
            // When getStarsToLevel returns -1, the description is cleared instead of showing a
            // count and date.
            if (UserData.getStarsToLevel() != -1) {
                binding.description.setText(String.format("Чтобы перейти на Золотой уровень накопите еще %s звезд(-ы) до %s",
                        String.valueOf(UserData.getStarsToLevel()), getReevaluationDate()));
            } else
                binding.description.setText("");
        } else {
            binding.title.setText("Ваш уровень - Золотой");
            binding.imageView3.setImageResource(R.drawable.ic_gold_level);
            binding.description.setVisibility(View.GONE);
            binding.expDate.setVisibility(View.VISIBLE);

            // Stars still needed out of 30: a rating of 22 gives 8, and R.plurals.stars picks its
            // plural form for 8 and formats that number into it.
            int starsToPass = 30 - UserData.getRating(this);
            String starsToPassDate =
                    getResources().getQuantityString(
                            R.plurals.stars,
                            starsToPass,
                            starsToPass);
            binding.expDate.setText(getString(R.string.gold_level_confirmation, starsToPassDate,
                    getReevaluationDate()));

            binding.doneBtn.setBackgroundColor(getResources().getColor(R.color.colorGolden));
        }

        binding.doneBtn.setOnClickListener(view -> onBackPressed());
    }

    /**
     * A yyyy-MM-dd value from UserData is shown as a long Russian date with the month written out.
     * A missing value, or one in another form, gives an empty text.
     */
    private String getReevaluationDate() {
        Date dateOfReevaluation = null;
        try {
            dateOfReevaluation = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    .parse(UserData.getReevaluationDate());
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        return dateOfReevaluation == null ? ""
                : DateFormat.getDateInstance(DateFormat.LONG, new Locale("ru")).format(dateOfReevaluation);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump's interceptors act on every view this activity
        // inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
