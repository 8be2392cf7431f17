package ru.vellavio.starbucks.network.requests.GET.coffee;

import android.net.Uri;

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
     * string and the other values are each wrapped in single quotes and appended as named
     * parameters after the session id, the facilities and the name URL-encoded. A null take is
     * sent as the text null.
     */
    public OrgUnitFilterByRegionAndFacilities(String token, String regionCode, ArrayList<Facility> facilities,
                                              String name, Integer take, StoresListener sl) {
        super(Method.GET, "https://customer-service.example/CustomerOfficeService/OrgUnit/FilterByRegionAndFacilities"
                + "?SessionId='" + token + "'"
                + "&RegionId='" + regionCode + "'"
                + "&Orgunitfacilities='" + Uri.encode(Facility.facilityArrayAsJsonString(facilities).toString()) + "'"
                + "&Name='" + Uri.encode(name) + "'"
                + "&take='" + take + "'", null, null, null);
        this.sl = sl;
    }

    @Override
    public void deliverError(VolleyError error) {
        sl.onError(error);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
    }
}
