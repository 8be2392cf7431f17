/*
 * Holds one filter option for data binding: a display name, whether it is selected, and a facility
 * id kept private behind a getter and setter, with all three set by the constructor.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

public class FilterItemViewModel {

    public String name;
    public boolean checked;
    private String facilityId;

    public FilterItemViewModel(String name, boolean checked, String facilityId) {
        this.name = name;
        this.checked = checked;
        this.facilityId = facilityId;
    }

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public String getFacilityId() {
        return facilityId;
    }

    public void setFacilityId(String facilityId) {
        this.facilityId = facilityId;
    }
}
