/*
 * Binding state for one store: name, address, distance and worktime strings start null, showWaiter
 * and isFavorite start false, and wcl holds a click listener.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

public class StoreViewModel {
    public String name;
    public String address;
    public String distance;
    public String worktime;
    public boolean showWaiter = false;
    public boolean isFavorite = false;

    public StoreViewModel(){}

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
