/*
 * Card title, number and balance strings, a reload sum that starts as the text "0", a showWaiter
 * flag and a no-op listener.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

public class ReloadCardViewModel {
	public String title;
	public String number;
	public String balance;
	public String reloadSum = "0";
	public Boolean showWaiter = false;
	
	public View.OnClickListener wcl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};
}
