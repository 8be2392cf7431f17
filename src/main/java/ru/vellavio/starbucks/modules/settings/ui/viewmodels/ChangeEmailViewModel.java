/*
 * Holds public state for an email-change screen: a waiter flag and a send-button flag, both
 * starting false, plus a click listener.
 */
package ru.vellavio.starbucks.modules.settings.ui.viewmodels;

import android.view.View;

public class ChangeEmailViewModel {
    public Boolean showWaiter = false;
    public boolean sendBtnEnabled = false;

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };

}
