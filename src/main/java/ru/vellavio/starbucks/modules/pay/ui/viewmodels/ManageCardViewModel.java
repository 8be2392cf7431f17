/*
 * Title, number and balance strings for a card screen, a showWaiter flag starting false and a
 * no-op click listener.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

public class ManageCardViewModel {
	public String title;
	public String number;
	public String balance;
	public Boolean showWaiter = false;
	
	public View.OnClickListener wcl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};


	
}
