/*
 * Posts an email-address confirmation that carries a single token, wrapped like the other POST
 * requests: the token object is serialized to a string under parameter.
 */
package ru.vellavio.starbucks.network.requests.POST.personaldata;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfirmContactEmailAddress extends JsonObjectRequest {

    private static final String TAG = ConfirmContactEmailAddress.class.getCanonicalName();

    public ConfirmContactEmailAddress(String token) {
        super(Method.POST, "https://customer-service.example/CustomerOfficeService/Contact/ConfirmEmailAddress", asJson(token), null, null);
    }

    /**
     * This method is static so it can be evaluated in the super() argument. A JSONException from
     * put is caught, and whatever the wrapper holds by then is sent.
     */
    private static JSONObject asJson(String token) {
        JSONObject wrapper = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("token", token);
            wrapper.put("parameter", json.toString());
        } catch (JSONException exception) {
        }
        return wrapper;
    }

    @Override
    public void deliverError(VolleyError error) {
    }

    @Override
    protected void deliverResponse(JSONObject response) {
    }

}
