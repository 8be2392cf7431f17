/*
 * Posts a card binding to the CustomerOfficeService Contact/BindCard endpoint with session,
 * partner, contact, card number and code word. The raw JSON reply or the Volley error goes to a
 * RequestListener. It keeps no Activity and touches no stored user state.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class BindCardRequest extends JsonObjectRequest {

    private static final String TAG = BindCardRequest.class.getName();

    private RequestListener listener;

    public BindCardRequest(String sessionId, String partnerId, String id, String cardNumber, String codeWord, RequestListener listener) {

        // Volley's listener arguments are null because the overrides below deliver to the stored
        // RequestListener.
        super(Request.Method.POST, "https://customer-service.example/CustomerOfficeService/Contact/BindCard", asJson(sessionId, partnerId, id, cardNumber, codeWord), null, null);
        this.listener = listener;
    }

    private static JSONObject asJson(String sessionId, String partnerId, String id, String cardNumber, String codeWord) {

        JSONObject ret = new JSONObject();
        // The five values go into an inner object that is sent as a string under parameter.
        try {
            JSONObject innerBody = new JSONObject();
            innerBody.put("SessionId", sessionId);
            innerBody.put("PartnerId", partnerId);
            innerBody.put("Id", id);
            innerBody.put("CardNumber", cardNumber);
            innerBody.put("CodeWord", codeWord);
            ret.put("parameter", innerBody.toString());

        } catch (JSONException e) {

        }
        return ret;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        try {
            listener.onSuccess(response);
        } catch (Exception e) {

        }
    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            String json = new String(response.data);

        }
        // Unlike deliverResponse, this call has no try/catch, so an exception thrown by onError
        // propagates into Volley's delivery.
        listener.onError(error);
    }

}
