package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

/**
 * Payment-card entry. The click listener defaults to a no-op.
 */
public class PCardViewModel {
	public String billNumber;
	public String maskNumber;
	public String contactId;
	public Boolean selected = false;
	public static final String GooglePay = "google_pay";
	public static final String NEW_CARD = "new_card";

	public	String	id;
	
	public PCardViewModel() {}
	
	/**
	 * The argument order is id, bill number, mask number, contact id, selected. A null _selected
	 * replaces the false default.
	 */
	public PCardViewModel(String id, String bn, String mn, String _ci, Boolean _selected) {
		this.id = id;
		this.billNumber = bn;
		this.maskNumber = mn;
		this.contactId = _ci;
		this.selected = _selected;
	}
	
	public View.OnClickListener wcl = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		}
	};

	/**
	 * Entries with the same id are the same card, so a fresh "google_pay" entry finds the one in a
	 * list.
	 */
	@Override
	public boolean equals(Object o) {
		return o instanceof PCardViewModel && java.util.Objects.equals(id, ((PCardViewModel) o).id);
	}

	@Override
	public int hashCode() {
		return java.util.Objects.hashCode(id);
	}


	
}
