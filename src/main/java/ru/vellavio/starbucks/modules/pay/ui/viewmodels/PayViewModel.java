/*
 * Holds only the showWaiter flag and a click listener whose default onClick does nothing.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

public class PayViewModel {

    /*
        Флаг отображения крутилки.
    */
	public boolean showWaiter = false;


	public View.OnClickListener wcl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};
	
}
