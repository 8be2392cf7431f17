/*
 * Mutable data holder for one reward coupon, filled field by field through setters and turned into
 * a list row by getItemVM. The used flag is the only state other code reads back:
 * RewardsHelper.checkNewRewards sets the new-rewards flag when any coupon in the list still has it
 * false.
 */
package ru.vellavio.starbucks.modules.rewards.models;

import ru.vellavio.starbucks.helpers.DateTimeHelper;
import ru.vellavio.starbucks.modules.rewards.ui.viewmodels.CouponItemViewModel;

/**
 * One coupon of Coupon/GetAllByContactAndPartner. used is true for StatusType 5.
 */
public class Coupon {
    private String id;
    private String name;
    private String partnerName;
    private String description;
    private boolean active;
    private String cardId;
    private String logoUrl;
    private String actualStartDate;
    private String actualEndDate;
    private String number;
    private int statusType;
    private String contactId;
    /**
     * Starts false, so a coupon counts as unused until setUsed(true) is called; this class never
     * derives it from statusType.
     */
    private boolean used = false;

    public Coupon() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setActualStartDate(String actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public void setActualEndDate(String actualEndDate) {
        this.actualEndDate = actualEndDate;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setStatusType(int statusType) {
        this.statusType = statusType;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public boolean getUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }

    /**
     * Builds a fresh view model on each call from name, description and the two formatted dates;
     * logo, number and the other fields are not passed to the row.
     */
    public CouponItemViewModel getItemVM() {
        // The date text reads "start - end", like the news rows.
        String date = DateTimeHelper.formatDate(actualStartDate) + " - " + DateTimeHelper.formatDate(actualEndDate);
        return new CouponItemViewModel(name, description, date);
    }
}
