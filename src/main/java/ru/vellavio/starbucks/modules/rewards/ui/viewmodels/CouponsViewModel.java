/*
 * Holds the waiter flag read by the coupons layout and a click listener that does nothing.
 */
package ru.vellavio.starbucks.modules.rewards.ui.viewmodels;

import android.view.View;

public class CouponsViewModel {

    public Boolean showWaiter = false;

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

}
