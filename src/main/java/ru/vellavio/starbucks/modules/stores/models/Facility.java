/*
 * Immutable id and name pair for one store facility; getVM wraps it as a filter row, and
 * facilityArrayAsJsonString collects the ids of a selection into a JSON array.
 */
package ru.vellavio.starbucks.modules.stores.models;

import org.json.JSONArray;

import java.util.ArrayList;

import ru.vellavio.starbucks.modules.stores.ui.viewmodels.FilterItemViewModel;

/**
 * A store facility (OrgUnitFacility/GetAll), used as a filter.
 */
public class Facility {
    private String id;
    private String name;

    public Facility(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public FilterItemViewModel getVM() {
        return new FilterItemViewModel(name, false, id);
    }

    /**
     * The facility ids as a JSON array, e.g. ["id1","id2"].
     */
    public static JSONArray facilityArrayAsJsonString(ArrayList<Facility> facilities) {
        JSONArray array = new JSONArray();
        // A null list gives an empty array, []; order and duplicates are kept.
        if (facilities != null) {
            for (Facility facility : facilities) {
                array.put(facility.getId());
            }
        }
        return array;
    }
}
