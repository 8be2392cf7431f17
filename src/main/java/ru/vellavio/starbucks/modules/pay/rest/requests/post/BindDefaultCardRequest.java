/*
 * Posts the contact's chosen default card to the CustomerOfficeService Contact/BindDefaultCard
 * endpoint with session id, card id and contact id. The raw reply or the Volley error goes to the
 * RequestListener. Exceptions the listener throws are swallowed on both paths.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class BindDefaultCardRequest extends JsonObjectRequest {

    private static final String TAG = BindDefaultCardRequest.class.getName();
    /**
     * The no-op default is always replaced in the constructor, so passing null does not fall back
     * to it. A null listener then throws inside the try blocks, and that exception is swallowed.
     */
    RequestListener listener = new RequestListener() {
        @Override
        public void onSuccess(JSONObject response) {

        }

        @Override
        public void onError(VolleyError error) {

        }
    };

    public BindDefaultCardRequest(String sessionId, String cardId, String id, RequestListener listener) {

        super(Request.Method.POST, "https://customer-service.example/CustomerOfficeService/Contact/BindDefaultCard", asJson(sessionId, cardId, id), null, null);
        this.listener = listener;
    }

    private static JSONObject asJson(String sessionId, String cardId, String id) {

        JSONObject ret = new JSONObject();
        try {
            // The three ids are sent as a string under parameter, like the other requests.
            JSONObject innerBody = new JSONObject();
            innerBody.put("SessionId", sessionId);
            innerBody.put("CardId", cardId);
            innerBody.put("Id", id);
            ret.put("parameter", innerBody.toString());

        } catch (JSONException e) {

        }
        return ret;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        // Only a successful response reaches this point, and the JSON reply is passed on unparsed.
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
        try {
            listener.onError(error);
        } catch (Exception e) {

        }
    }

}
