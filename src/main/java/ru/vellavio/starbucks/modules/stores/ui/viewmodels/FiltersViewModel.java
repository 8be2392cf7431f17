/*
 * Binding state for a filter screen: a showWaiter flag that starts false and a click listener
 * field wcl.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

public class FiltersViewModel {
    public boolean showWaiter = false;

    public FiltersViewModel(){}

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
