/*
 * Binding state for rating: showWaiter starts false, scores starts at 0, and wcl holds a click
 * listener.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

public class RatingViewModel {
    public boolean showWaiter = false;
    public int scores = 0;

    public RatingViewModel(){}

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
