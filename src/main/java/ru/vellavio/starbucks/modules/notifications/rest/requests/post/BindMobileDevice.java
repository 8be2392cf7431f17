/*
 * Volley request that binds the device's push token to a contact on the customer service endpoint.
 * The body comes from asJson; successful responses are discarded, and failures are only logged
 * together with any error body the server returned.
 */
package ru.vellavio.starbucks.modules.notifications.rest.requests.post;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class BindMobileDevice extends JsonObjectRequest {

    private final static String TAG = BindMobileDevice.class.getName();

    /**
     * Both listener arguments are null because deliverResponse and deliverError are overridden and
     * never call them.
     */
    public BindMobileDevice(String sessionToken, String contactId, String pushToken){
        super(Method.POST, "https://customerservice.example/CustomerOfficeService/Contact/BindMobileDevice",
                asJson(sessionToken, contactId, pushToken), null, null);
    }

    @Override
    public void deliverError(VolleyError error) {
        // The error body is decoded and logged; nothing is reported further.
        String errorString = "";
        NetworkResponse networkResponse = error.networkResponse;
        if(networkResponse != null && networkResponse.data != null){
            errorString = new String(networkResponse.data);
        }
        Log.e(TAG, "BindMobileDevice failed: " + errorString, error);
    }

    @Override
    protected void deliverResponse(JSONObject response) {

    }

    /**
     * Wraps SessionId, DeviceId (the push token), Id, MobileType 3 and AppId in one inner object.
     */
    private static JSONObject asJson(String sessionToken, String contactId, String pushToken){
        JSONObject json = new JSONObject();
        try {
            JSONObject object = new JSONObject();
            object.put("SessionId", sessionToken);
            object.put("DeviceId", pushToken);
            object.put("Id", contactId);
            object.put("MobileType", 3);
            object.put("AppId", "YOUR_APP_ID");
            // The inner object goes in as a JSON string under parameter, not as a nested object,
            // so the server receives it escaped inside the outer body.
            json.put("parameter", object.toString());

        } catch (JSONException ignore) {}
        return json;
    }

}
