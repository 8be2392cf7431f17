/*
 * Binding state for the store list screen: showWaiter and favoritesActive flags that both start
 * false, and a click listener field wcl.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

public class StoresViewModel {
    public boolean showWaiter = false;
    public boolean favoritesActive = false;

    public StoresViewModel(){}

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
