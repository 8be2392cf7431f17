/*
 * Asks the server to start changing a customer's email address and forwards the result to a
 * RequestListener, storing nothing locally. The constructor builds the body once. deliverResponse
 * and deliverError forward to the listener.
 */
package ru.vellavio.starbucks.modules.settings.rest.requests.post;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class RequestContactEmailAddressUpdate extends JsonObjectRequest {

    private static final String TAG = RequestContactEmailAddressUpdate.class.getName();

    private RequestListener listener;

    public RequestContactEmailAddressUpdate(String sessionId,
                                            String id,
                                            String emailAddress,
                                            RequestListener _listener) {

        super(Request.Method.POST,
                "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Contact/RequestEmailAddressUpdate",
                asJson(
                        sessionId,
                        id,
                        emailAddress
                ),
                null,
                null
        );

        listener = _listener;
    }

    /**
     * Overrides delivery because super received null Volley listeners; a throwing onSuccess only
     * prints a stack trace.
     */
    protected void deliverResponse(JSONObject response) {
        try {
            listener.onSuccess(response);
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void deliverError(VolleyError error) {

        String json = null;

        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            json = new String(response.data);
        }

        // Unlike deliverResponse, this call is not wrapped in try, so an exception from onError
        // propagates out of deliverError.
        listener.onError(error);
    }

    /**
     * Body is {"parameter": "<text of {SessionId, Id, emailaddress}>"}, with the email key in
     * lower case as written. Null values drop their keys.
     */
    private static JSONObject asJson(String sessionId,
                                     String id,
                                     String emailAddress)
    {
        JSONObject resultJson = new JSONObject();

        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("SessionId", sessionId);
            jsonBody.put("Id", id);
            jsonBody.put("emailaddress", emailAddress);

            resultJson.put("parameter", jsonBody.toString());

        } catch (JSONException e) {
        }

        return resultJson;
    }

}
