/*
 * Builds a paged Volley GET request for the cheques of one card, sending card id, session token,
 * take and skip as quoted query values.
 */
package ru.vellavio.starbucks.network.requests.GET.operationshistory;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

public class ChequeGetAllByCard extends JsonObjectRequest {

    private static final String TAG = ChequeGetAllByCard.class.getCanonicalName();

    public ChequeGetAllByCard(String cardId, String token, Integer take, Integer skip) {
        // The Integers are concatenated as text, so take 20 and skip 40 give take='20'&skip='40',
        // and a null one gives 'null'.
        super(Method.GET, "https://customer-service.example/CustomerOfficeService/Cheque/GetAllByCard"
                + "?CardId='" + cardId + "'"
                + "&SessionId='" + token + "'"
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
