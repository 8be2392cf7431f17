/*
 * Row data for one store list item: name, address, distance and work time as display strings set
 * by the constructor, plus a click listener field wcl.
 */
package ru.vellavio.starbucks.modules.stores.ui.viewmodels;

import android.view.View;

public class StoreItemViewModel {

    public String name;
    public String address;
    public String distance;
    public String workTime;

    public StoreItemViewModel(String name, String address, String distance, String workTime){
        this.name = name;
        this. address =  address;
        this. distance =  distance;
        this. workTime =  workTime;
    }

    public View.OnClickListener wcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };
}
