/*
 * Holds a showWaiter flag starting false, an isNews flag starting true, and a click listener.
 */
package ru.vellavio.starbucks.modules.home.ui.viewmodels;

import android.view.View;

public class NewsViewModel {

    public Boolean showWaiter = false;
    public Boolean isNews = true;
    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

        }
    } ;
}
