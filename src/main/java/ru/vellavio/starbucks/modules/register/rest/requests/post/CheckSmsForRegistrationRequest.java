/*
 * Volley POST that checks the SMS code of a pending registration by sending the code with the
 * phone verify token. On a response, parseResponse passes the reply's value field to
 * setRegisterCompletionToken before onSuccess is called, and CompleteRegisterRequest later sends
 * that token. If storing throws, the listener gets onError(null) instead of onSuccess.
 */
package ru.vellavio.starbucks.modules.register.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.singletons.Settings;

public class CheckSmsForRegistrationRequest extends JsonObjectRequest {

    private static final String TAG = CheckSmsForRegistrationRequest.class.getName();
    private RequestListener rl;
    private Activity context;

    public CheckSmsForRegistrationRequest(String smsToken, String code, Activity context, RequestListener listener) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Identity/CheckSmsForRegistration", asJson(smsToken, code), null, null);
        this.rl = listener;
        this.context = context;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        try {
            parseResponse(response);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            rl.onError(null);
            return;


        }


        try
        {
            rl.onSuccess(response);
        }
        catch (Exception ex)
        {}

    }

    @Override
    public void deliverError(VolleyError error) {
        // Listener exceptions are not caught on this error path.
        rl.onError(error);
    }




    private JSONObject parseResponse(JSONObject response)  throws  Exception{
        // With a null fallback, a reply without "value" stores null and still goes on to
        // onSuccess. For example, {"value":"t1"} stores "t1".
        String value = response.optString("value", null);
        Settings.getInstance(context).setRegisterCompletionToken(value);

        return response;
    }

    private static JSONObject asJson(String token, String code) {
        JSONObject json = new JSONObject();
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("Token", token);
            parameters.put("Code", code);
            parameters.put("AppId", "101");

            // The inner object goes out as its JSON text under "parameter".
            json.put("parameter", parameters.toString());
        } catch (JSONException e) {}
        return json;
    }
}
