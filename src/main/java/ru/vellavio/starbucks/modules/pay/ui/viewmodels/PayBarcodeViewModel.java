/*
 * Stars count, card number and sum as strings, a primitive showWaiter flag starting false, and a
 * no-op click listener.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

public class PayBarcodeViewModel {
	public String starsCount;
	public String cardNumber;
	public boolean showWaiter = false;
	public String sum;

	public View.OnClickListener wcl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};
	
}
