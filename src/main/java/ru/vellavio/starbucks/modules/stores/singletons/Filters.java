/*
 * Process-wide holder for the facility filters last applied; getInstance creates it on first call
 * and seeds it with an empty list, so getFacilities returns a list unless setFacilities was given
 * null.
 */
package ru.vellavio.starbucks.modules.stores.singletons;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.stores.models.Facility;

public class Filters {
    public static Filters instance;
    private static ArrayList<Facility> facilities;

    public static Filters getInstance(){
        if(instance == null) {
            instance = new Filters();
            instance.setFacilities(new ArrayList<Facility>());
        }
            return instance;
    }
    private Filters(){

    }

    public ArrayList<Facility> getFacilities() {
        return facilities;
    }

    public void setFacilities(ArrayList<Facility> facilities){
        this.facilities = facilities;
    }
}
