/*
 * Fetches the contact's bank cards and parses the reply's value array into PCardViewModel objects
 * for a PCardsListener. The body carries the contact id and session id, double-encoded under
 * parameter. A parse failure is reported as onError(null), so listeners must accept a null error.
 * A successful parse goes to onSuccess, and an exception thrown by the listener there is
 * swallowed.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.pay.interfaces.PCardsListener;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.PCardViewModel;

public class BankCardGetAllByContact extends JsonObjectRequest {

    private static final String TAG = BankCardGetAllByContact.class.getName();

    private Activity context;
    private PCardsListener listener;

    /**
     * Posts to the same PaymentsOfficeService URL as the prod = true variant below.
     */
    public BankCardGetAllByContact(String id, String sessionID, Activity context, PCardsListener listener) {
        super(Request.Method.POST,
                "https://payments-service.example/PaymentsOfficeService/BankCard/GetAllByContact",
                asJson(id, sessionID), null, null);
        this.listener = listener;
        this.context = context;
    }

    /**
     * prod selects the endpoint: true uses PaymentsOfficeService and false uses
     * CustomerOfficeService. Both send the same body.
     */
    public BankCardGetAllByContact(String id, String sessionID, Activity context, PCardsListener listener, boolean prod) {
        super(Request.Method.POST,
                prod ? "https://payments-service.example/PaymentsOfficeService/BankCard/GetAllByContact"
                        : "https://customer-service.example/CustomerOfficeService/BankCard/GetAllByContact",
                asJson(id, sessionID), null, null);
        this.listener = listener;
        this.context = context;
    }

    private static JSONObject asJson(String id, String sessionID) {

        JSONObject ret = new JSONObject();

        try {
            JSONObject innerBody = new JSONObject();
            // Keys here are Contactid and Sessionid with a lower-case id, unlike the other
            // requests.
            innerBody.put("Contactid", id);
            innerBody.put("Sessionid", sessionID);

            ret.put("parameter", innerBody.toString());
        } catch (JSONException e) {

        }

        return ret;
    }

    @Override
    protected void deliverResponse(JSONObject response) {

        // Any exception from parsing ends delivery with listener.onError(null), and the return
        // keeps onSuccess from running with a partial list.
        ArrayList<PCardViewModel> type = new ArrayList<>();
        try {
            type = parseResponse(response);
        } catch (Exception e) {
            e.printStackTrace();
            listener.onError(null);

            return;
        }
        // Exceptions thrown by the listener's onSuccess are caught and ignored.
        try
        {
            listener.onSuccess(type);
        }
        catch (Exception e){

        }
    }


    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            String json = new String(response.data);

        }
        try {
            listener.onError(error);
        } catch (Exception e) {

        }
    }

    private ArrayList<PCardViewModel> parseResponse(JSONObject respJsonObject) throws Exception {

            // optJSONArray returns null when value is absent or not an array, and length() then
            // throws. deliverResponse catches that and reports onError(null). An empty array
            // yields an empty list.
            JSONArray jsonArray = respJsonObject.optJSONArray("value");
            ArrayList<PCardViewModel> result = new ArrayList<>();
            for(int i = 0; i < jsonArray.length(); i++){
                PCardViewModel obj = new PCardViewModel();
                JSONObject json = jsonArray.getJSONObject(i);
                // Missing keys leave the field null because of the null fallback.
                obj.billNumber = json.optString("BillNumber", null);
                obj.maskNumber = json.optString("MaskNumber", null);
                obj.id = json.optString("Id", null);
                obj.contactId = json.optString("ContactId", null);
                result.add(obj);

            }
            return result;
    }

}
