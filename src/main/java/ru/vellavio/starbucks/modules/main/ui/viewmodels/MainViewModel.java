/*
 * Plain holder of public display fields for a main screen; both flags start false, and the click
 * listener's handler does nothing.
 */
package ru.vellavio.starbucks.modules.main.ui.viewmodels;

import android.view.View;

public class MainViewModel {
    public String title;
    public String startCount;
    public String balance;
    public Boolean showSecondaryStack = false;
    public Boolean showWaiter = false;
    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public MainViewModel() {
    }
}
