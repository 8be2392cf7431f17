/*
 * Public mutable holder of a star count string, a showWaiter flag starting false, and a click
 * listener.
 */
package ru.vellavio.starbucks.modules.home.ui.viewmodels;

import android.view.View;

public class HomeViewModel {

    public String starsCount;
    public Boolean showWaiter = false;
    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    } ;

}
