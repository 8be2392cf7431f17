/*
 * Holds a showWaiter flag, false at start, and a click listener whose default onClick does
 * nothing.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

public class AddCardViewModel {

    public 	Boolean	showWaiter = false;

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };


    public AddCardViewModel()
    {
    }
}
