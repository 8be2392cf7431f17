/*
 * Holds a password-restore form's state as public fields, with text watchers that copy edited text
 * into restorePhone and email. Only the phone watcher changes a button flag.
 */
package ru.vellavio.starbucks.modules.register.ui.viewmodels;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

public class RestorePwdViewModel {
    public String restorePhone = "";
    public String email = "";
    public boolean showProgressBar = false;
    public boolean sendBtnEnabled = false;
    public boolean continueBtnEnabled = false;
    public boolean changePwdBtnEnabled = false;
    public int formId = 0;

    public TextWatcher watcherRestorePhone = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Enables sending exactly when the phone field is non-empty. Android calls this before
            // afterTextChanged, so the flag updates before restorePhone holds the new text.
            if (s != null && s.toString().length() > 0){
                sendBtnEnabled = true;
            }else{
                sendBtnEnabled = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Stores the whole field text, not just the changed range.
            restorePhone = s.toString();
        }
    };

    /**
     * Copies the email text without touching any button flag.
     */
    public TextWatcher watcherEmail = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            email = s.toString();
        }
    };

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
}
