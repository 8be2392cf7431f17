/*
 * Holds public state for a phone-change screen: a waiter flag, a form id starting at 0, two
 * button-enabled flags starting false and a click listener.
 */
package ru.vellavio.starbucks.modules.settings.ui.viewmodels;

import android.view.View;

public class ChangePhoneViewModel {
    public Boolean showWaiter = false;
    public int formId = 0;
    public boolean sendBtnEnabled = false;
    public boolean continueBtnEnabled = false;

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
}
