/*
 * Builds a paged Volley GET request for a card's cheques, filtered by org unit and by a date
 * range, with every value placed in a quoted query parameter.
 */
package ru.vellavio.starbucks.network.requests.GET.operationshistory;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class ChequeGetAllByCardAndDateAndOrgUnit extends JsonObjectRequest {

    private static final String TAG = ChequeGetAllByCardAndDateAndOrgUnit.class.getCanonicalName();

    public ChequeGetAllByCardAndDateAndOrgUnit(String cardId, String token, String orgUnitId,
                                               String dateStart, String dateEnd, Integer take, Integer skip) {
        // Dates are inserted exactly as the caller's strings, with no formatting or URL encoding.
        // Take and skip are concatenated, so take 10 gives take='10' and a null one gives 'null'.
        super(Method.GET, "https://customer-service.example/CustomerOfficeService/Cheque/GetAllByCardAndDateAndOrgUnit"
                + "?CardId='" + cardId + "'"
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
