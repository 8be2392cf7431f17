/*
 * Form state for the login screens: plain public fields, plus two text watchers that copy the
 * password and restore-phone inputs as they change.
 */
package ru.vellavio.starbucks.modules.register.ui.viewmodels;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * formId: 0 login, 1 restore, 2 SMS code, 3 new password.
 */
public class LoginViewModel {
    /**
     * No watcher in this class writes it.
     */
    public String username;
    /**
     * Null until the password field is first edited, whereas restorePhone starts empty.
     */
    public String password;
    public String restorePhone = "";
    public int formId = 0;
    public boolean showProgressBar = false;

    public TextWatcher watcherPassword = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit and stores the whole current text, not just the change.
            password = s.toString();
        }
    };

    public TextWatcher watcherRestorePhone = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            restorePhone = s.toString();
        }
    };
}
