package ru.vellavio.starbucks.network.requests.GET.coffee;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONObject;

import ru.vellavio.starbucks.modules.stores.interfaces.StoresListener;
import ru.vellavio.starbucks.modules.stores.models.Facility;

public class OrgUnitFilterByRegionAndFacilities extends JsonObjectRequest {

    private static final String TAG = OrgUnitFilterByRegionAndFacilities.class.getCanonicalName();
    private StoresListener sl;

    /**
     * The facility list is turned into a JSON string by Facility.facilityArrayAsJsonString. That
     * string and the other values are each wrapped in single quotes and appended after the session
     * id in the order shown. A null take is sent as the text null.
     */
    public OrgUnitFilterByRegionAndFacilities(String token, String regionCode, ArrayList<Facility> facilities,
                                              String name, Integer take, StoresListener sl) {
        super(Method.GET, "https://customer-service.example/CustomerOfficeService/OrgUnit/FilterByRegionAndFacilities"
                + "?SessionId='" + token + "'"
                + "'" + regionCode + "'"
                + "'" + Facility.facilityArrayAsJsonString(facilities) + "'"
                + "'" + name + "'"
                + "'" + take + "'", null, null, null);
        this.sl = sl;
    }

    @Override
    public void deliverError(VolleyError error) {
    }

    @Override
    protected void deliverResponse(JSONObject response) {
    }
}
