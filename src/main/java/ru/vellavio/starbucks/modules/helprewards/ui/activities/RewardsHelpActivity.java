/*
 * Shows the loyalty program intro with two ways forward. Show more requests the partner campaigns
 * and opens RewardsHelpDetailActivity once they arrive. Skip runs the settings module's
 * AuthExtraDataRequest and opens MainActivity when it completes. Both paths show the waiter
 * through GeneralViewModel before sending and hide it in every callback, passing errors to
 * VolleyErrorsHelper. The screen is marked FLAG_SECURE, is logged as the program description
 * screen, and checks UserData on each resume.
 */
package ru.vellavio.starbucks.modules.helprewards.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityRewardshelpBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.MultiRequestListener;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.helprewards.rest.RequestHelper;
import ru.vellavio.starbucks.modules.helprewards.ui.viewmodels.GeneralViewModel;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.singletons.UserData;

public class RewardsHelpActivity extends AppCompatActivity {
    ActivityRewardshelpBinding binding;
    GeneralViewModel gvm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_rewardshelp);
        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.LoyaltyProgramDescription);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewardshelp);
        gvm = new GeneralViewModel();
        // The model must be bound before any click, since showWaiter and hideWaiter write to gvm
        // and bind it again.
        binding.setGeneral(gvm);

        binding.showMoreBtn.setOnClickListener(view -> {
            showWaiter();
            RequestHelper.HelpRewardsInfoRequest(this, rl);
        });

        binding.skipBtn.setOnClickListener(view -> {
            showWaiter();
            // Fully qualified because this module's own RequestHelper is imported under the same
            // simple name.
            ru.vellavio.starbucks.modules.settings.rest.RequestHelper.AuthExtraDataRequest(this, mrl);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserData.restartIfNotInit(this);
    }

    RequestListener rl = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {
            hideWaiter();
            // The campaign answer itself is not passed on; the detail screen sends its own request
            // for the same data.
            Intent intent = new Intent(RewardsHelpActivity.this, RewardsHelpDetailActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            VolleyErrorsHelper.showErrorMessage(RewardsHelpActivity.this, error);
        }
    };

    MultiRequestListener mrl = new MultiRequestListener() {
        @Override
        public void onSuccess() {
            hideWaiter();
            Intent intent = new Intent(RewardsHelpActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            VolleyErrorsHelper.showErrorMessage(RewardsHelpActivity.this, error);
        }
    };

    /**
     * Sets the model again after changing the flag so that the binding re-evaluates its
     * expressions and shows or hides the waiter.
     */
    private void showWaiter() {
        gvm.showWaiter = true;
        binding.setGeneral(gvm);
    }

    private void hideWaiter() {
        gvm.showWaiter = false;
        binding.setGeneral(gvm);
    }
}
