/*
 * Holds the three display texts of one coupon row as built by Coupon.getItemVM.
 */
package ru.vellavio.starbucks.modules.rewards.ui.viewmodels;

public class CouponItemViewModel {

    public String name;
    public String description;
    public String date;

    public CouponItemViewModel(String aName, String aDescription, String aDate) {
        name = aName;
        description = aDescription;
        date = aDate;
    }
}
