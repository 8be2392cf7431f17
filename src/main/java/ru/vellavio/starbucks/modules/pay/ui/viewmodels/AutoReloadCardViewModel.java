/*
 * Public string fields for a card's title, numbers and balance, plus auto-reload and showWaiter
 * flags starting false, and a no-op click listener.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

public class AutoReloadCardViewModel {
	public String title;
	public String number;
	public String numberAutoreloadBankCard;
	public String balance;
	public Boolean autoreloadEnabled = false;

	public 	Boolean	showWaiter = false;
	
	public View.OnClickListener wcl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

    
}
