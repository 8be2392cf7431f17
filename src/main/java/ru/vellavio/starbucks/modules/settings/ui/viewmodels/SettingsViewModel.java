/*
 * Holds public state for a settings screen: name and email text, Boolean toggles that start null,
 * and showWaiter and supportFp flags starting false, plus a click listener.
 */
package ru.vellavio.starbucks.modules.settings.ui.viewmodels;

import android.view.View;

public class SettingsViewModel {
    public String name;
    public String email;
    public Boolean messages;
    public Boolean showWaiter = false;
    public Boolean teemsOfUse;
    public Boolean touchId;
    public Boolean receipts;
    public Boolean supportFp = false;

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    };
}
