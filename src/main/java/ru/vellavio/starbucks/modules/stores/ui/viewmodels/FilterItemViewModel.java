package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

/**
 * Holds one filter row: display name, checked state and the facility id it stands for.
 */
public class FilterItemViewModel {

    public String name;
    public boolean checked;
    private String faciltityId;

    public FilterItemViewModel(String name, boolean checked, String faciltityId) {
        this.name = name;
        this.checked = checked;
        this.faciltityId = faciltityId;
    }

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    public String getFaciltityId() {
        return faciltityId;
    }

    public void setFaciltityId(String faciltityId) {
        this.faciltityId = faciltityId;
    }
}
