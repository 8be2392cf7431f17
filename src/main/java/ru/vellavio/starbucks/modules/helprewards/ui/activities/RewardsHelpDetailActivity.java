/*
 * Shows the loyalty program pages as a swipeable pager with an indicator, built from the partner
 * campaign list. Each campaign's logo URL and description make one HelpPageViewModel page for
 * wizardAdapter. For anonymous users the done button just closes the screen. For other users it
 * runs AuthExtraDataRequest under the waiter and goes to MainActivity on success.
 */
package ru.vellavio.starbucks.modules.helprewards.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityRewardshelpdetailBinding;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.MultiRequestListener;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.helprewards.rest.RequestHelper;
import ru.vellavio.starbucks.modules.helprewards.ui.adapter.wizardAdapter;
import ru.vellavio.starbucks.modules.helprewards.ui.viewmodels.GeneralViewModel;
import ru.vellavio.starbucks.modules.helprewards.ui.viewmodels.HelpPageViewModel;
import ru.vellavio.starbucks.modules.main.ui.activities.MainActivity;
import ru.vellavio.starbucks.network.CacheFileManager;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class RewardsHelpDetailActivity extends AppCompatActivity {
    ActivityRewardshelpdetailBinding binding;
    private CacheFileManager cfm;
    GeneralViewModel gvm;
    wizardAdapter wizardAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_rewardshelpdetail);

        // Sent before binding is assigned further down in this onCreate, yet its callback writes
        // to binding.pager, so the answer must not be delivered until onCreate has finished.
        RequestHelper.HelpRewardsInfoRequest(this, new RequestListener() {
            @Override
            public void onSuccess(JSONObject response) {
                ArrayList<HelpPageViewModel> list = new ArrayList<>();
                try {
                    // Each element of "value" becomes one page. optString gives "" for a missing
                    // LogoUrl or Description. A missing array ends in the catch, which shows an
                    // error and leaves the pager without an adapter.
                    JSONArray array = response.optJSONArray("value");
                    for (int i = 0; i < array.length(); i++) {
                        HelpPageViewModel item = new HelpPageViewModel();
                        JSONObject itemJson = array.getJSONObject(i);
                        item.ImageUrl = itemJson.optString("LogoUrl");
                        Log.d("image_urls", itemJson.optString("LogoUrl"));
                        item.description = itemJson.optString("Description");
                        list.add(item);
                    }

                    wizardAdapter = new wizardAdapter(RewardsHelpDetailActivity.this, list);
                    binding.pager.setAdapter(wizardAdapter);
                    // The indicator is attached after the adapter is set, so it reads the page
                    // count of the filled pager.
                    binding.indicator.setViewPager(binding.pager);
                } catch (Exception e) {
                    // A null error shows as a server error, as for an answer that cannot be read.
                    e.printStackTrace();
                    VolleyErrorsHelper.showErrorMessage(RewardsHelpDetailActivity.this, null);
                }
            }

            @Override
            public void onError(VolleyError error) {
                VolleyErrorsHelper.showErrorMessage(RewardsHelpDetailActivity.this, error);
            }
        });

        binding = DataBindingUtil.setContentView(this, R.layout.activity_rewardshelpdetail);
        gvm = new GeneralViewModel();
        // Bound before the done button can reach showWaiter, which writes to gvm and binds it
        // again.
        binding.setGeneral(gvm);

        binding.doneBtn.setOnClickListener(view -> {
            // Anonymous users skip the extra-data request and simply return to the previous
            // screen.
            if (Settings.getInstance(this).isAnonymous()) {
                finish();
                return;
            }
            showWaiter();
            ru.vellavio.starbucks.modules.settings.rest.RequestHelper.AuthExtraDataRequest(this, authExtraDataListener);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserData.restartIfNotInit(this);
    }

    /**
     * On error the waiter is hidden but the user stays on this screen and can press done again to
     * retry.
     */
    MultiRequestListener authExtraDataListener = new MultiRequestListener() {
        @Override
        public void onSuccess() {
            hideWaiter();
            Intent intent = new Intent(RewardsHelpDetailActivity.this, MainActivity.class);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError error) {
            VolleyErrorsHelper.showErrorMessage(RewardsHelpDetailActivity.this, error);
            hideWaiter();
        }
    };

    private void showWaiter() {
        gvm.showWaiter = true;
        binding.setGeneral(gvm);
    }

    private void hideWaiter() {
        gvm.showWaiter = false;
        binding.setGeneral(gvm);
    }
}
