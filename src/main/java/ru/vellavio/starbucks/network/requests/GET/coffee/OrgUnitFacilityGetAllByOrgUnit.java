/*
 * Builds a Volley GET request listing the facilities of one org unit, keyed by session token and
 * org-unit id.
 */
package ru.vellavio.starbucks.network.requests.GET.coffee;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class OrgUnitFacilityGetAllByOrgUnit extends JsonObjectRequest {

    private static final String TAG = OrgUnitFacilityGetAllByOrgUnit.class.getCanonicalName();

    public OrgUnitFacilityGetAllByOrgUnit(String token, String orgUnitId) {
        // Both values go in raw between single quotes, so orgUnitId u1 yields orgunitId='u1';
        // nothing is URL-encoded.
        super(Method.GET, "https://customer-service.example/CustomerOfficeService/OrgUnitFacility/GetAllByOrgUnit"
                + "?SessionId='" + token + "'"
                + "&orgunitId='" + orgUnitId + "'", null, null, null);
    }

    @Override
    public void deliverError(VolleyError error) {
    }

    @Override
    protected void deliverResponse(JSONObject response) {
    }

}
