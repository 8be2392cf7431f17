/*
 * Binding state for a review screen: a showWaiter flag that starts false and a click listener
 * field wcl.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

public class ReviewViewModel {
    public boolean showWaiter = false;

    public ReviewViewModel(){}

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
