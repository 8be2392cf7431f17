/*
 * Changes the user's phone number in two steps, tracked by ChangePhoneViewModel.formId: 0 is
 * entering the number and 1 is entering the SMS code. The send button, the confirm button and the
 * toolbar send item all call nextStep, which acts on the current formId. Step 0 validates
 * phoneNumber, which the masked input listener builds. It then saves the number in UserData and
 * sends UpdatePhoneRequest; on success, phoneUpdateListener advances formId to 1. Step 1 sends the
 * typed code through ConfirmPhoneRequest; on success, the confirm-phone token in Settings is
 * cleared and personal info is refreshed before the activity closes. The back button steps formId
 * down before leaving the screen.
 */
package ru.vellavio.starbucks.modules.settings.ui.activities;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.android.volley.VolleyError;
import com.redmadrobot.inputmask.MaskedTextChangedListener;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityChangePhoneBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.settings.rest.RequestHelper;
import ru.vellavio.starbucks.modules.settings.ui.viewmodels.ChangePhoneViewModel;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class ChangePhoneActivity extends AppCompatActivity {
    ActivityChangePhoneBinding binding;
    ChangePhoneViewModel cpvm;
    /**
     * Built by the mask listener as "+7" followed by the digits extracted from the field; it stays
     * null until that listener first fires.
     */
    public String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            // FLAG_SECURE keeps the phone and SMS screens out of screenshots and off non-secure
            // displays.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        setContentView(R.layout.activity_change_phone);

        // Requests closing the screen when Settings reports that it is not initialized.
        if(Settings.isNotInit()){
            finish();
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_phone);
        cpvm = new ChangePhoneViewModel();
        binding.setPhone(cpvm);

        binding.phoneContainer.setHintAnimationEnabled(false);

        UserData.getInstance(this);

        String phone = UserData.getPhone(this);
        // No watchers are attached yet, so prefilling the stored number does not run them, and the
        // send button is enabled explicitly.
        if (phone != null) {
            cpvm.sendBtnEnabled = true;
            binding.sendButton.setTextColor(getResources().getColor(R.color.colorWhite));
            binding.phoneRestore.setText(phone);
        }

        // The same handler serves both steps; which request is sent depends on formId at click
        // time.
        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        binding.phoneRestore.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text enables sending; the mask listener below also sets the same
                // flag.
                if (s != null && s.toString().length() > 0) {
                    cpvm.sendBtnEnabled = true;
                    binding.sendButton.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    cpvm.sendBtnEnabled = false;
                    binding.sendButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                }
                binding.setPhone(cpvm);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each bracketed group in the mask is a slot for digits. For example, typing 9161234567
        // displays "+7 (916) 123-45-67", and extractedValue is "9161234567", which makes
        // phoneNumber "+79161234567".
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "+7 ([000]) [000]-[00]-[00]",
                true,
                binding.phoneRestore,
                null,
                new MaskedTextChangedListener.ValueListener() {
                    @Override
                    public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
                        phoneNumber = "+7" + extractedValue;

                        // When the extracted digits are empty the button is disabled, even if the
                        // field still shows mask characters such as "+7 (".
                        if (extractedValue != null && extractedValue.length() > 0) {
                            cpvm.sendBtnEnabled = true;
                            binding.sendButton.setTextColor(getResources().getColor(R.color.colorWhite));
                        } else {
                            cpvm.sendBtnEnabled = false;
                            binding.sendButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                        }
                        binding.setPhone(cpvm);
                    }
                });

        // The mask listener needs both text and focus events; the hint shows the mask's
        // placeholder so the expected format is visible when the field is empty.
        binding.phoneRestore.addTextChangedListener(listener);
        binding.phoneRestore.setOnFocusChangeListener(listener);
        binding.phoneRestore.setHint(listener.placeholder());

        // The code field drives its own flag, continueBtnEnabled, and the confirm button's colour,
        // independently of the send button.
        binding.smsCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.toString().length() > 0) {
                    cpvm.continueBtnEnabled = true;
                    binding.confirmButton.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    cpvm.continueBtnEnabled = false;
                    binding.confirmButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                }
                binding.setPhone(cpvm);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        setupToolbar();

        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.SettingsPhone);
    }

    private void setupToolbar() {
        binding.toolbar.setTitle(getResources().getString(R.string.phone_number_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        binding.toolbar.inflateMenu(R.menu.change_phone_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.send) {
                    nextStep();
                }
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the SMS step, back returns to the number form by decrementing formId instead of
        // leaving; only at formId 0 does the activity handle back normally.
        if (cpvm.formId != 0) {
            cpvm.formId--;
            binding.setPhone(cpvm);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        UserData.restartIfNotInit(this);
    }

    RequestListener phoneUpdateListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            // Moving to formId 1 switches the layout to the SMS code form once the server has
            // accepted the number.
            cpvm.formId = 1;
            binding.setPhone(cpvm);

            hideWaiter();

            AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.PhoneChange);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            // The waiter is already hidden, so a null error just ends here without a message.
            if(error == null) return;
            VolleyErrorsHelper.showErrorMessage(ChangePhoneActivity.this, error);
        }
    };

    RequestListener confirmSMSListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            // The code has been accepted, so the confirm-phone token stored in Settings is set to
            // null before the profile refresh.
            Settings.getInstance(ChangePhoneActivity.this).setConfirmPhoneToken(null);
            RequestHelper.getAllPersonalInfo(ChangePhoneActivity.this, getPersonalDataListener);
        }
        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            VolleyErrorsHelper.showErrorMessage(ChangePhoneActivity.this, error);
        }
    };

    /**
     * Whether the refresh succeeds or fails, the screen closes, since the phone change has already
     * been confirmed.
     */
    RequestListener getPersonalDataListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject jsonObject) {
            hideWaiter();
            finish();
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            finish();
        }
    };

    private void nextStep() {
        switch (cpvm.formId) {
            case 0:
                // Only step 0 is validated locally; in step 1 the SMS code text is sent as typed.
                if (phoneValidation(phoneNumber)) {
                    showWaiter();

                    UserData.getInstance(this);
                    // The number is saved in UserData before the request, and UpdatePhoneRequest
                    // takes no number argument.
                    UserData.setPhone(this, phoneNumber);

                    RequestHelper.UpdatePhoneRequest(ChangePhoneActivity.this, phoneUpdateListener);
                } else {
                    UiHelper.showErrorDialog(getResources().getString(R.string.phone_number_is_invalid_text),
                            ChangePhoneActivity.this);
                }
                break;
            case 1:
                String smsCode = binding.smsCode.getText().toString();
                showWaiter();
                RequestHelper.ConfirmPhoneRequest(smsCode, ChangePhoneActivity.this, confirmSMSListener);
                break;
        }
    }

    private void showWaiter() {
        cpvm.showWaiter = true;
        binding.setPhone(cpvm);
    }

    private void hideWaiter() {
        cpvm.showWaiter = false;
        binding.setPhone(cpvm);
    }

    /**
     * Null or empty input returns false. Otherwise the pattern requires a leading "+" and then 7
     * to 15 digits, with at most one space between digits. "+79161234567", which has 11 digits,
     * passes, while "+7" alone, with one digit, fails.
     */
    private boolean phoneValidation(String phoneNumber) {
        if (phoneNumber != null && !phoneNumber.isEmpty())
            return phoneNumber.matches("^\\+(?:[0-9] ?){6,14}[0-9]$");
        return false;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so it can intercept view inflation for this activity.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
