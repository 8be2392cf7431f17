/*
 * Asks the server to start changing a customer's mobile phone, saves the "value" field of the
 * response into Settings as the confirm-phone token, then reports to a RequestListener.
 * ConfirmContactMobilePhone, in the same package, takes a token and a code for a confirmation
 * call. The listener gets onSuccess only after the token is saved; if saving throws, it gets
 * onError(null).
 */
package ru.vellavio.starbucks.modules.settings.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestContactMobilePhoneUpdate extends JsonObjectRequest {

    private static final String TAG = RequestContactMobilePhoneUpdate.class.getName();
    private Activity context;

    private RequestListener listener;

    public RequestContactMobilePhoneUpdate(
            String sessionId,
            String id,
            String mobilePhone,
            Activity _context,
            RequestListener _listener) {

        super(Request.Method.POST,
                "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Contact/RequestMobilePhoneUpdate",
                asJson(
                        sessionId,
                        id,
                        mobilePhone
                ),
                null,
                null
        );

        listener = _listener;
        context = _context;
    }

    protected void deliverResponse(JSONObject response) {
        try {
            // A missing "value" key stores null and replaces any earlier token; a JSON null
            // arrives as the text "null".
            Settings.getInstance(context).setConfirmPhoneToken(response.optString("value", null));
        }
        catch (Exception e){
            e.printStackTrace();
            // Listeners must accept a null error; return keeps onSuccess from also firing.
            listener.onError(null);
            return;
        }

        try {
            listener.onSuccess(response);
        }
        catch (Exception e){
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
            // An exception thrown by onError is swallowed.
            listener.onError(error);
        } catch (Exception e) {
        }
    }

    /**
     * Body is {"parameter": "<text of {SessionId, Id, MobilePhone}>"}; a null argument drops its
     * key.
     */
    private static JSONObject asJson(String sessionId,
                                     String id,
                                     String mobilePhone)
    {
        JSONObject resultJson = new JSONObject();

        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("SessionId",   sessionId);
            jsonBody.put("Id",          id);
            jsonBody.put("MobilePhone", mobilePhone);

            resultJson.put("parameter", jsonBody.toString());

        } catch (JSONException e) {
        }

        return resultJson;
    }

}
