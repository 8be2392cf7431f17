/*
 * Holds sign-up form state in public fields that are updated by the text watchers and check-change
 * listeners it exposes. After an edit, each watcher writes the whole current text into its own
 * field only; each listener copies the new checked state. Fields with no listener here, such as
 * the SMS code and birth dates, must be assigned directly.
 */
package ru.vellavio.starbucks.modules.register.ui.viewmodels;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;

/**
 * Sign-up form. formId: 0 phone, 1 SMS code, 2 user data. Each watcher keeps its own field.
 */
public class RegisterViewModel {
    public int formId = 0;
    /**
     * Starts empty, while the other text fields stay null until they are edited.
     */
    public String phoneNumber = "";
    public String smsCode;
    public String firstName;
    public String lastName;
    public String middleName;
    public String email;
    public String password;
    /**
     * Stored separately from password; nothing here compares the two.
     */
    public String confirmPassword;
    public String birthDate;
    public String birthDateNY;
    /**
     * Starts at -1 rather than null, and no listener here changes it.
     */
    public Integer genderCode = -1;
    /**
     * These three flags start false and follow their checkboxes through the listeners below.
     */
    public boolean allowEmail = false;
    public boolean allowSms = false;
    public boolean agreeTerms = false;

    /**
     * Shared base that leaves the two earlier callbacks empty, so each watcher supplies only
     * afterTextChanged.
     */
    private abstract static class AfterTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    public TextWatcher watcherFirstName = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            // toString copies the text, so later edits to the Editable do not change the stored
            // value.
            firstName = s.toString();
        }
    };

    public TextWatcher watcherLastName = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            lastName = s.toString();
        }
    };

    public TextWatcher watcherMiddleName = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            middleName = s.toString();
        }
    };

    public TextWatcher watcherEmail = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            email = s.toString();
        }
    };

    public TextWatcher watcherPassword = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            password = s.toString();
        }
    };

    public TextWatcher watcherConfirmPassword = new AfterTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            confirmPassword = s.toString();
        }
    };

    /**
     * The button argument is ignored, so any checkbox this listener is attached to sets allowSms.
     */
    public CompoundButton.OnCheckedChangeListener watcherAllowSms = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            allowSms = isChecked;
        }
    };

    public CompoundButton.OnCheckedChangeListener watcherAllowEmail = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            allowEmail = isChecked;
        }
    };

    public CompoundButton.OnCheckedChangeListener watcherAgreeTerms = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            agreeTerms = isChecked;
        }
    };
}
