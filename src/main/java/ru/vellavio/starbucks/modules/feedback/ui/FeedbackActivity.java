/*
 * Shows the support contacts screen, with one button that offers email apps addressed to the
 * support mailbox and one that calls the support phone. The call button asks
 * DinamicPermissionsHelper first: when that reports the permission as granted, the call starts at
 * once. Otherwise the answer comes back through onRequestPermissionsResult, which calls only if
 * the first result is a grant. FLAG_SECURE blocks screenshots, and every resume hands the activity
 * to UserData.restartIfNotInit.
 */
package ru.vellavio.starbucks.modules.feedback.ui;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.jetbrains.annotations.NotNull;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityContactsBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.DinamicPermissionsHelper;
import ru.vellavio.starbucks.singletons.UserData;

public class FeedbackActivity extends AppCompatActivity {
    ActivityContactsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_rewardshelp);
        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.Feedback);

        // This binding replaces the layout set a few lines earlier, so the views used below come
        // from activity_contacts.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_contacts);
        setupToolbar();
        binding.emailBtn.setOnClickListener(view -> {
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            Intent sendEmail = new Intent(Intent.ACTION_SENDTO,
                    Uri.fromParts("mailto", this.getResources().getString(R.string.contact_email), null));
            startActivity(Intent.createChooser(sendEmail, "Написать с помощью..."));
        });

        binding.phoneBtn.setOnClickListener(view -> {
            if (DinamicPermissionsHelper.checkPermissionPhone(this)) {
                callPhone();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserData.restartIfNotInit(this);
    }


    private void setupToolbar() {
        binding.toolbar.setTitle(this.getResources().getString(R.string.schedule_support_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void callPhone() {
        try {
            // ACTION_CALL dials without further user confirmation and needs the phone-call
            // permission; any exception from starting it is swallowed, so the tap then has no
            // visible effect.
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:+70000000000"));
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions,
                                           int[] grantResults) {
        // 2 - код запроса разрешения на звонок
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callPhone();
            }
        }
    }
}
