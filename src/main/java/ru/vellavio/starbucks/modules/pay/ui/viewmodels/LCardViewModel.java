/*
 * Data for one card entry, whose constructor fills in a fixed Russian default description, an
 * unblocked state and a click listener that does nothing.
 */
package ru.vellavio.starbucks.modules.pay.ui.viewmodels;

import android.view.View;

public class LCardViewModel
{
	public String id;
	public String date;
	public String sum;
	public String cardType;
	public Integer cardState;
	public String number;
	public String imagePath;
	public String description;
	public String barcode;
	public String assistIdentifier;
	public Boolean isDefault = false;
	
	public View.OnClickListener wcl;
	public Boolean isBlocked = false;

	public LCardViewModel()
	{
		description = "Карта по умолчанию";
		isBlocked = false;
		wcl = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
			}
		};
	}
	
	/**
	 * Prints only id, date, sum and isDefault; e.g. id "5", sum "100" and no date give
	 * LCardViewModel{id='5', date='null', sum='100', isDefault=false}.
	 */
	@Override
	public String toString() {
		return "LCardViewModel{" +
				"id='" + id + '\'' +
				", date='" + date + '\'' +
				", sum='" + sum + '\'' +
				", isDefault=" + isDefault +
				'}';
	}
}
