/*
 * Holds the showWaiter flag, false by default, and a click listener, wcl, whose handler takes no
 * action.
 */
package ru.vellavio.starbucks.modules.register.ui.viewmodels;

import android.view.View;

public class GeneralViewModel {

    public Boolean showWaiter = false;
    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
}
