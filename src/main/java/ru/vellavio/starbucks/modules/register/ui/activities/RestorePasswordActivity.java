/*
 * Runs a three-step password reset: the user enters a phone number, then the code received for it,
 * then a new password twice. The view model's formId selects the step the bound layout shows.
 * nextStep sends the request for the current step, and each step's RequestListener moves formId
 * forward on success or shows the error. showWaiter and hideWaiter toggle the progress flag around
 * each request, and text watchers on each input flip the matching button flag and text colour.
 * Back steps formId down before leaving, and a finished change ends the activity with RESULT_OK.
 */
package ru.vellavio.starbucks.modules.register.ui.activities;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

import java.util.Arrays;

import org.json.JSONObject;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.databinding.ActivityRestorePasswordBinding;
import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.helpers.ScreensHelper;
import ru.vellavio.starbucks.helpers.UiHelper;
import ru.vellavio.starbucks.helpers.VolleyErrorsHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.register.rest.RequestHelper;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RestorePwdViewModel;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class RestorePasswordActivity extends AppCompatActivity {

    ActivityRestorePasswordBinding binding;

    /**
     * Holds formId (0 phone, 1 code, 2 new password), the three button-enabled flags and
     * showProgressBar; it is passed to setRestore again after each change so bound expressions
     * re-read its fields.
     */
    RestorePwdViewModel rvm;
    /**
     * Full number with the +7 prefix, built by the mask listener from the digits typed and read by
     * nextStep only in step 0.
     */
    String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and hides its contents in the
        // recent-apps preview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_restore_password);
        ScreensHelper.restartIfDataNotInitialized(this);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_restore_password);

        rvm = new RestorePwdViewModel();
        binding.setRestore(rvm);
        binding.phoneRestoreContainer.setHintAnimationEnabled(false);

        binding.sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        // Enables the continue button as soon as the code field holds one character; the code's
        // content is checked only by the server in step 1.
        binding.smsCode.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s!=null && s.toString().length()>0) {
                    rvm.continueBtnEnabled = true;
                    binding.nextButton.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                else {
                    rvm.continueBtnEnabled = false;
                    binding.nextButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                }
                binding.setRestore(rvm);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        binding.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        // Only the new-password field drives the button; the confirmation field is compared later
        // in nextStep.
        binding.newPwd.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s!=null && s.toString().length()>0) {
                    rvm.changePwdBtnEnabled = true;
                    binding.setPwdButton.setTextColor(getResources().getColor(R.color.colorWhite));
                }
                else {
                    rvm.changePwdBtnEnabled = false;
                    binding.setPwdButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                }
                binding.setRestore(rvm);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });

        // The bracketed slots take ten digits after a fixed +7; extractedValue holds just the
        // typed digits, so the prefix is added back before storing phoneNumber.
        final MaskedTextChangedListener listener =
                new MaskedTextChangedListener(
                        "+7 ([000]) [000]-[00]-[00]",
                        true,
                        binding.phoneRestore,
                        null,
                        new MaskedTextChangedListener.ValueListener() {
                            @Override
                            public void onTextChanged(boolean maskFilled, @NonNull String extractedValue) {
                                if (extractedValue!=null && extractedValue.toString().length()>0) {
                                    phoneNumber = "+7"+extractedValue;
                                    rvm.sendBtnEnabled = true;
                                    binding.sendButton.setTextColor(getResources().getColor(R.color.colorWhite));
                                }
                                else{
                                    rvm.sendBtnEnabled = false;
                                    binding.sendButton.setTextColor(getResources().getColor(R.color.gray_button_text));
                                }
                                binding.setRestore(rvm);
                            }
                        }
                );

        // The listener is attached both as text watcher and as focus listener so the mask reacts
        // to typing and to the field gaining focus.
        binding.phoneRestore.addTextChangedListener(listener);
        binding.phoneRestore.setOnFocusChangeListener(listener);
        binding.phoneRestore.setHint(listener.placeholder());

        binding.setPwdButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });

        setupToolbar();

        AppsFlyerHelper.trackScreen(getApplicationContext(), AppsFlyerHelper.ScreenName.PasswordForgot);
    }

    private void setupToolbar(){
        binding.toolbar.setTitle(getResources().getString(R.string.forgot_pwd_text));
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        binding.toolbar.inflateMenu(R.menu.restore_menu);
        binding.toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId()==R.id.send) {
                    nextStep();
                }
                // Returning false leaves the menu click unconsumed.
                return false;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back from the password step returns to the code step, and from the code step to the
        // phone step; only at step 0 does the activity close.
        if (rvm.formId!=0){ //всё, кроме стартовой страницы
            rvm.formId--;
            binding.setRestore(rvm);
        }
        else{
            super.onBackPressed();
        }
    }

    /**
     * Called by all three buttons and the toolbar send item, so each one acts on whichever step is
     * shown. Requests are asynchronous; formId changes only in the listeners below, never here.
     */
    private void nextStep(){
        switch (rvm.formId){
            case 0: //стартовая страница, где вводим номер телефона
                // phoneNumber is null until a digit is typed, which phoneValidation rejects, so
                // the error dialog shows instead of a request.
                if (phoneValidation(phoneNumber)) {
                    showWaiter();
                    RequestHelper.PasswordChangeRequest(phoneNumber, this, pwdChangeRequestListener);
                }
                else{
                    UiHelper.showErrorDialog(getResources().getString(R.string.phone_number_is_invalid_text), this);
                }

                break;

            case 1:
                showWaiter();
                RequestHelper.ValidateTempPwdRequest(binding.smsCode.getText().toString(),
                        this, validateTempPwdListener);

                break;

            case 2:
                // Both fields must be non-empty and equal: "abc" with "abc" sends the request,
                // "abc" with "abd" shows the mismatch dialog, an empty new password shows the
                // empty-password dialog.
                String nPwd = binding.newPwd.getText().toString();
                String ncPwd = binding.confirmPwd.getText().toString();
                //проверки пароля
                if (nPwd == null || nPwd.isEmpty()) {
                    UiHelper.showErrorDialog(getResources().getString(R.string.password_must_not_be_empty_text), this);
                } else if (!nPwd.equals(ncPwd)) {
                    UiHelper.showErrorDialog(getResources().getString(R.string.passwords_do_not_match_text), this);
                } else {
                        showWaiter();
                        RequestHelper.ChangePwdRequest(nPwd, this, newPassListener);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserData.restartIfNotInit(this);
    }

    private
    void showWaiter(){
        rvm.showProgressBar = true;
        binding.setRestore(rvm);
    }

    private
    void hideWaiter(){
        rvm.showProgressBar = false;
        binding.setRestore(rvm);
    }


    /**
     * hideWaiter runs first in each callback of this and the other listeners, so the spinner
     * clears whatever the outcome. The getBaseContext check leaves the form unchanged when it
     * returns null.
     */
    RequestListener pwdChangeRequestListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {
            hideWaiter();
            if (getBaseContext()==null) return;
            rvm.formId = 1;
            binding.setRestore(rvm);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error==null) return;
            if (error.networkResponse != null) {
                // Arrays.toString prints the raw response bytes as numbers, for example "[123,
                // 34]", not as text.
                Log.e("DRE", Arrays.toString(error.networkResponse.data));
            }
            VolleyErrorsHelper.showErrorMessage(RestorePasswordActivity.this, error);
        }
    };

    /**
     * On success clears the stored change-password token through Settings and opens the
     * new-password step; on error only a message is shown and the user stays on the code step.
     */
    RequestListener validateTempPwdListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {
            hideWaiter();
            if (getBaseContext()==null) return;
            Settings.getInstance(RestorePasswordActivity.this).setChangePwdToken(null);
            rvm.formId = 2;
            binding.setRestore(rvm);
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (error==null) return;
            if (getBaseContext()==null) return;
            VolleyErrorsHelper.showErrorMessage(RestorePasswordActivity.this, error);
        }
    };

    /**
     * On success records the PasswordChange event and returns RESULT_OK, which LoginFragment's
     * onActivityResult turns into a success dialog.
     */
    RequestListener newPassListener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {
            hideWaiter();
            if (getBaseContext()==null) return;
            AppsFlyerHelper.trackEvent(getApplicationContext(), AppsFlyerHelper.KeyEvent.PasswordChange);
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onError(VolleyError error) {
            hideWaiter();
            if (getBaseContext()==null) return;

            if (error==null) return;
            VolleyErrorsHelper.showErrorMessage(RestorePasswordActivity.this, error);
        }
    };

    private
    boolean phoneValidation(String phone){
        if (phone == null || phone.isEmpty()) return false;
        // A plus sign, then 7 to 15 digits, each digit except the last optionally followed by one
        // space: "+70000000000" has 11 digits and passes, "+7000" has 4 and fails.
        return phone.matches("^\\+(?:[0-9] ?){6,14}[0-9]$");
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context routes view inflation for this activity through ViewPump's
        // interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }
}
