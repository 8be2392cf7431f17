/*
 * Mutable store record filled through setters, from which two view models are built: a list row
 * (getStoreItemVM) and a detail view (getStoreVM). Both format distance and hours the same way
 * through getDistanceText and getWorkTimeText, which return null when data is missing, so the
 * views must accept null text. getStoreVM also asks the Stores singleton whether this id is a
 * favourite.
 */
package ru.vellavio.starbucks.modules.stores.models;

import android.app.Activity;

import java.util.Locale;

import ru.vellavio.starbucks.R;
import ru.vellavio.starbucks.modules.stores.singletons.Stores;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreItemViewModel;
import ru.vellavio.starbucks.modules.stores.ui.viewmodels.StoreViewModel;

/**
 * A store (org unit) of OrgUnit/GetAll. distance is in km, null while unknown. The time codes
 * are minutes from midnight.
 */
public class Store {
    private String id;
    private boolean active;
    private String name;
    private String fullname;
    private String partnerId;
    private String partnerName;
    private String description;
    private String regionId;
    private String regionName;
    private String stations;
    private String address;
    private String phone;
    /**
     * Boxed so a store without coordinates keeps null rather than 0.0.
     */
    private Double lat;
    private Double lon;
    private String openingTimeCode;
    private String closingTimeCode;
    private Float distance;

    public Store() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStations() {
        return stations;
    }

    public void setStations(String stations) {
        this.stations = stations;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLon() {
        return lon;
    }

    public void setLon(Double lon) {
        this.lon = lon;
    }

    public void setOpeningTimeCode(String openingTimeCode) {
        this.openingTimeCode = openingTimeCode;
    }

    public void setClosingTimeCode(String closingTimeCode) {
        this.closingTimeCode = closingTimeCode;
    }

    public Float getDistance() {
        return distance;
    }

    public void setDistance(Float distance) {
        this.distance = distance;
    }

    public StoreItemViewModel getStoreItemVM(Activity activity) {
        // The distance text needs an activity for the unit string; passing null yields a null
        // distance text.
        return new StoreItemViewModel(name, address, getDistanceText(activity), getWorkTimeText());
    }

    public StoreViewModel getStoreVM(Activity activity) {
        StoreViewModel vm = new StoreViewModel();
        vm.name = name;
        vm.address = address;
        vm.distance = getDistanceText(activity);
        vm.worktime = getWorkTimeText();
        // Read when the view model is built, so a model made before the favourite state changes
        // keeps the old value.
        vm.isFavorite = Stores.getInstance().isFavorite(id);
        vm.showWaiter = false;
        return vm;
    }

    /** e.g. "1,5 км"; null without a distance. */
    private String getDistanceText(Activity activity) {
        if (distance == null || activity == null) return null;
        // The default locale picks the decimal mark and %.1f rounds to one digit, e.g. 2.46
        // becomes "2,5" in a Russian locale or "2.5" in an English one.
        return String.format(Locale.getDefault(), "%.1f %s", distance, activity.getString(R.string.km_text));
    }

    /** e.g. 480 and 1320 give "08:00-22:00"; null when a code is missing. */
    private String getWorkTimeText() {
        String opening = formatTimeCode(openingTimeCode);
        String closing = formatTimeCode(closingTimeCode);
        // Both ends must parse; otherwise no hours are shown at all rather than half a range.
        if (opening == null || closing == null) return null;
        return opening + "-" + closing;
    }

    private static String formatTimeCode(String code) {
        // The literal text "null" is treated the same as a missing value.
        if (code == null || code.equals("null") || code.isEmpty()) return null;
        try {
            // Parsed as a double and truncated, so "480.0" and "480.9" both give 480 minutes.
            int minutes = (int) Double.parseDouble(code);
            // Hours wrap at 24: 1440 becomes 00:00 and 1470 becomes 00:30; Locale.US keeps ASCII
            // digits.
            return String.format(Locale.US, "%02d:%02d", minutes / 60 % 24, minutes % 60);
        } catch (NumberFormatException e) {
            // A non-numeric code means no hours rather than an error.
            return null;
        }
    }
}
