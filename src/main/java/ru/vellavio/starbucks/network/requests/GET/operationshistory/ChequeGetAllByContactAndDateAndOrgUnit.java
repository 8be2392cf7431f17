/*
 * Builds a paged Volley GET request for a contact's cheques within a date range at one org unit.
 * It differs from the card variant only in sending ContactId instead of CardId.
 */
package ru.vellavio.starbucks.network.requests.GET.operationshistory;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class ChequeGetAllByContactAndDateAndOrgUnit extends JsonObjectRequest {

    private static final String TAG = ChequeGetAllByContactAndDateAndOrgUnit.class.getCanonicalName();

    public ChequeGetAllByContactAndDateAndOrgUnit(String contactId, String token, String orgUnitId,
                                                  String dateStart, String dateEnd, Integer take, Integer skip) {
        // Every value is wrapped in single quotes without encoding, so with take 20 and skip 0 the
        // tail reads take='20'&skip='0'.
        super(Method.GET, "https://customer-service.example/CustomerOfficeService/Cheque/GetAllByContactAndDateAndOrgUnit"
                + "?ContactId='" + contactId + "'"
                + "&SessionId='" + token + "'"
                + "&OrgUnitId='" + orgUnitId + "'"
                + "&DateStart='" + dateStart + "'"
                + "&DateEnd='" + dateEnd + "'"
                + "&take='" + take + "'"
                + "&skip='" + skip + "'", null, null, null);
    }

    @Override
    public void deliverError(VolleyError error) {
    }

    @Override
    protected void deliverResponse(JSONObject response) {
    }

}
