/*
 * Lets the user view, edit and submit their email address. onCreate attaches a
 * ChangeEmailViewModel to the data binding, prefills the field from UserData, and wires the send
 * button, the text field and the toolbar. Both the send button and the toolbar's send item call
 * actionUpdateEmail. That method validates the input, stores it in UserData, shows the waiter and
 * sends the update. On success, contactUpdateListener shows a confirmation dialog and chains a
 * personal-info refresh, whose listener clears the waiter. The view model's sendBtnEnabled and
 * showWaiter flags are shared state and are pushed to the layout by passing the model to the
 * binding again.
 */
package ru.vellavio.starbucks.modules.settings.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.VolleyError;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityChangeEmailBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.settings.rest.RequestHelper;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.ChangeEmailViewModel;
import ru.vellavio.starbucks.singletons.UserData;

public class ChangeEmailActivity extends AppCompatActivity {
    ActivityChangeEmailBinding binding;
    ChangeEmailViewModel cevm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE keeps the window's contents out of screenshots and off non-secure displays
        // while the user edits personal data.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_change_email);

        // The binding's inflated layout becomes the content view, and the view model is attached
        // so layout expressions can read its flags.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_email);
        cevm = new ChangeEmailViewModel();
        binding.setEmail(cevm);

        binding.emailContainer.setHintAnimationEnabled(false);

        // The returned instance is discarded; the call comes before the static UserData accessors,
        // as it also does in actionUpdateEmail.
        UserData.getInstance(this);

        String email = UserData.getEmail(this);
        // The text watcher is attached later, in initListeners, so setting the stored address here
        // does not trigger it; the send button is therefore enabled by hand.
        if (email != null) {
            cevm.sendBtnEnabled = true;
            binding.sendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.emailChange.setText(email);
        }

        initListeners();
        setupToolbar();

        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.SettingsEmail);
    }

    private void initListeners() {
        binding.sendButton.setOnClickListener(v -> actionUpdateEmail());

        binding.emailChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables sending, and only an empty field disables it; the
                // address format is checked only when sending, in actionUpdateEmail.
                if (s != null && s.toString().length() > 0) {
                    cevm.sendBtnEnabled = true;
                    binding.sendButton.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    cevm.sendBtnEnabled = false;
                    binding.sendButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                }
                // The flag is a plain field, so the view model is passed to the binding again to
                // make the layout re-read it.
                binding.setEmail(cevm);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    RequestListener contactUpdateListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.EmailChange);

            showMessage("Ваш email изменен");

            // The waiter stays visible across this chained request until getPersonalDataListener
            // hides it.
            RequestHelper.getAllPersonalInfo(ChangeEmailActivity.this, getPersonalDataListener);
        }

        @Override
        public void onError(VolleyError error) {
            // The waiter is hidden before the null check, so a null error still clears it but
            // shows no dialog.
            hideWaiter();

            if (error == null) return;

            UiHelper.showErrorDialog(getString(R.string.change_email_error), ChangeEmailActivity.this);
        }
    };

    /**
     * After a refresh the screen stays open on success, but the activity closes on error.
     */
    RequestListener getPersonalDataListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            hideWaiter();
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            finish();
        }
    };

    private void actionUpdateEmail() {
        String email = binding.emailChange.getText().toString();

        if (!email.isEmpty()) {
            if (emailValidation(email)) {
                UserData.getInstance(this);
                UserData.setEmail(this, email);
                showWaiter();
                RequestHelper.UpdateContactRequest(this, contactUpdateListener);
            } else {
                showMessage("Ошибка", "Формат email указан неверно");
            }
        } else {
            showMessage("Ошибка", "Введите новый email");
        }
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(getResources().getString(R.string.email_address_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.toolbar.inflateMenu(R.menu.change_email_menu);
        // Returning false leaves the menu click unconsumed after the send item has been handled.
        binding.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.send) {
                actionUpdateEmail();
            }
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen resumes, UserData gets a chance to restart the app if it has not
        // been initialized.
        UserData.restartIfNotInit(this);
    }

    private void showWaiter() {
        cevm.showWaiter = true;
        binding.setEmail(cevm);
    }

    private void hideWaiter() {
        cevm.showWaiter = false;
        binding.setEmail(cevm);
    }

    /**
     * matches() needs the whole string to fit Android's EMAIL_ADDRESS pattern, so surrounding
     * spaces cause a failure.
     */
    private boolean emailValidation(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Titled dialog, used for validation errors.
     */
    private void showMessage(String title, String s) {
        new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.colorWhiteBg)
                .contentColorRes(R.color.colorBlack)
                .title(title)
                .titleColor(ContextCompat.getColor(this, R.color.colorBlack))
                .content(s)
                .positiveText(android.R.string.ok)
                .build()
                .show();
    }

    /**
     * Untitled dialog, used for the success message.
     */
    private void showMessage(String s) {
        new MaterialDialog.Builder(this)
                .backgroundColorRes(R.color.colorWhiteBg)
                .contentColorRes(R.color.colorBlack)
                .content(s)
                .positiveText(android.R.string.ok)
                .build()
                .show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
