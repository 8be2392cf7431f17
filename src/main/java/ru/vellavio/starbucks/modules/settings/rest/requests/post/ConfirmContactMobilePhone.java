/*
 * Sends a POST that confirms a mobile phone number using a session id, a token and a code, and
 * passes the server's answer or failure to a RequestListener. The constructor builds the body once
 * through asJson. Volley later calls deliverResponse or deliverError, and each one forwards to the
 * listener held in rl.
 */
package ru.vellavio.starbucks.modules.settings.rest.requests.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class ConfirmContactMobilePhone extends JsonObjectRequest {

    private static final String TAG = ConfirmContactMobilePhone.class.getName();

    /**
     * Public, and set only in the constructor; any exception the listener throws in either
     * callback is caught and dropped here, so it never reaches Volley.
     */
    public RequestListener rl;

    public ConfirmContactMobilePhone(String sessionId,
                                     String token,
                                     String code,
                                     RequestListener _listener) {

        super(Request.Method.POST,
                "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Contact/ConfirmMobilePhone",
                asJson(
                        sessionId,
                        token,
                        code
                ),
                null,
                null
        );

        rl = _listener;
    }

    /**
     * Overrides the base delivery so the result goes to rl; the constructor passes null Volley
     * listeners to super.
     */
    protected void deliverResponse(JSONObject response){
        try {
            rl.onSuccess(response);
        } catch (Exception e) {
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        String json = null;

        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            json = new String(response.data);
        }

        try {
            rl.onError(error);
        } catch (Exception e) {
        }
    }

    /**
     * Builds {"parameter": "<inner JSON as text>"}: the three values are serialized to a string
     * first, so the server receives a double-encoded object. A null argument drops its key,
     * because put with null removes the mapping. If a put throws, resultJson is still returned and
     * may lack the parameter key.
     */
    private static JSONObject asJson(String sessionId,
                                     String token,
                                     String code)
    {
        JSONObject resultJson = new JSONObject();

        try {
            JSONObject jsonData = new JSONObject();
            jsonData.put("SessionId",   sessionId);
            jsonData.put("token",        token);
            jsonData.put("code",        code);

            resultJson.put("parameter", jsonData.toString());

        } catch (JSONException e) {
        }

        return resultJson;
    }

}
