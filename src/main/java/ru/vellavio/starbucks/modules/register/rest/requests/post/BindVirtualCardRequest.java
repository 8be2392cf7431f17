/*
 * Volley POST that sends the session token and the user's contact id with two fixed ids to bind a
 * virtual card. The response is passed to the listener unparsed and nothing is stored. Failures go
 * to onError with the VolleyError, and exceptions thrown by the listener are caught on both paths.
 */
package ru.vellavio.starbucks.modules.register.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class BindVirtualCardRequest extends JsonObjectRequest {

    private static final String TAG = BindVirtualCardRequest.class.getName();

    private RequestListener rl;
    private Activity context;


    public BindVirtualCardRequest(String token, String clientId, Activity context, RequestListener listener) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Card/BindVirtualCard", asJson(token, clientId), null, null);

        this.rl = listener;
        this.context = context;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        try
        {
            rl.onSuccess(response);
        }
        catch (Exception ex)
        {}

    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            String jsonError = new String(response.data);

        }
        try
        {
            rl.onError(error);
        }
        catch (Exception ex)
        {}
    }




    private static JSONObject asJson(String sesId, String clientid) {
        JSONObject json = new JSONObject();
        try {
            JSONObject parameters = new JSONObject();
            // The card type and partner ids are fixed strings sent on every call; only SessionId
            // and ContactId change per user.
            parameters.put("VirtualCardTypeId", "9AF61CC2-3F60-E711-80BA-001DD8B750A3");
            parameters.put("SessionId", sesId);
            parameters.put("PartnerId", "0868F812-71E8-E611-80BA-001DD8B750A3");
            // ContactId carries the user id that RequestHelper reads with getId.
            parameters.put("ContactId", clientid);
            json.put("parameter", parameters.toString());
        } catch (JSONException e) {}
        return json;
    }
}
