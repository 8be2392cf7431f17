/*
 * Shows the account screen: the user's name, phone and app version, a touch ID switch, and buttons
 * that open the history, personal info, email and phone screens. The touch ID switch writes to
 * both UserData and PreferenceHelper and logs an on or off event. Logout shows the waiter and
 * sends a logout request; logoutListener hides it and then either opens WelcomeActivity in a fresh
 * task or shows the error. onResume rereads name and phone from UserData, so edits made in the
 * screens opened from here appear on return.
 */
package ru.vellavio.starbucks.modules.settings.ui.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivitySettingsBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.history.ui.activities.HistoryActivity;
import ru.vellavio.starbucks.modules.settings.rest.RequestHelper;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.SettingsViewModel;
import ru.vellavio.starbucks.modules.welcome.ui.activities.WelcomeActivity;
import ru.vellavio.starbucks.singletons.UserData;

public class SettingsActivity extends AppCompatActivity {

    ActivitySettingsBinding binding;
    SettingsViewModel svm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.Settings);

        setContentView(R.layout.activity_settings);
        // All later view access goes through this binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        svm = new SettingsViewModel();
        // Read once at creation; the view model is pushed to the layout on the next line.
        svm.supportFp = PreferenceHelper.getSupportFp(this);

        binding.setSettings(svm);
        binding.toolbar.setTitle(getResources().getString(R.string.account_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The touch ID choice is kept in both UserData and PreferenceHelper. setData restores the
        // switch from PreferenceHelper only, before the listener is attached, so restoring it
        // neither rewrites the stores nor logs TouchIdOn.
        setData();
        binding.touchIdSw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Both stores are written on every toggle, so they stay in step when the user
                // changes the switch.
                UserData.getInstance(SettingsActivity.this).setTouchId(SettingsActivity.this, isChecked);
                PreferenceHelper.setTouchId(SettingsActivity.this, isChecked);
                if (isChecked)
                    AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.TouchIdOn);
                else
                    AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.TouchIdOff);
            }
        });

        binding.historyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });

        binding.editPersonalInfoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, EditPersonalInfoActivity.class);
                startActivity(intent);
            }
        });
        binding.emailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, ChangeEmailActivity.class);
                startActivity(intent);
            }
        });

        binding.phoneNumberBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SettingsActivity.this, ChangePhoneActivity.class);
                startActivity(intent);
            }
        });

        // The version label comes from the installed package's versionName; if the lookup throws,
        // a fixed version string is shown instead.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            binding.version.setText(getResources().getString(R.string.version_text) + " " + version);
        } catch (Exception e) {
            binding.version.setText(getResources().getString(R.string.version_text) + " " + "2.1.7");
        }

        binding.username.setText(UserData.getInstance(this).getFirstName(this));
        binding.phone.setText(UserData.getInstance(this).getPhone(this));
        // The waiter stays visible until logoutListener reports either outcome.
        binding.logoutBtn.setOnClickListener(v -> {
            showWaiter();
            RequestHelper.logoutRequest(SettingsActivity.this, logoutListener);
        });

        // Only ever sets the flag to true; once set, later visits leave it unchanged.
        if (!PreferenceHelper.getSettingsShown(this)) {
            PreferenceHelper.setSettingsShown(this, true);
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        UserData.restartIfNotInit(this);
        // Rereads the values that EditPersonalInfoActivity and ChangePhoneActivity may have
        // changed while this screen was in the background.
        binding.username.setText(UserData.getInstance(this).getFirstName(this));
        binding.phone.setText(UserData.getInstance(this).getPhone(this));
    }

    /**
     * The binding sees the new waiter state only after svm is set on it again.
     */
    private void showWaiter() {
        svm.showWaiter = true;
        binding.setSettings(svm);

    }

    private void hideWaiter() {
        svm.showWaiter = false;
        binding.setSettings(svm);
    }


    RequestListener logoutListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject object) {
            hideWaiter();
            AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.Logout);
            Intent intent = new Intent(SettingsActivity.this, WelcomeActivity.class);
            // NEW_TASK together with CLEAR_TASK removes the existing task's activities, so Back
            // cannot return to this screen after logout.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            // With a null error the waiter is still hidden, but no message is shown.
            if (error == null) return;
            VolleyErrorsHelper.showErrorMessage(SettingsActivity.this,error);
        }
    };

    private void setData() {
        binding.touchIdSw.setChecked(PreferenceHelper.getTouchId(this));
    }
}
