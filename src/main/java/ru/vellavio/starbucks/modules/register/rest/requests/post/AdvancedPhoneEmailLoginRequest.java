/*
 * Volley POST that signs a user in with phone or email and password. The result goes to a
 * RequestListener rather than to Volley's own listeners, which are passed as null. On a response,
 * parseResponse first hands SessionId and Id to Safer and the Settings singleton, and only then is
 * onSuccess called. If that storing throws, the listener gets onError(null) and onSuccess is
 * skipped. Network and HTTP failures go to onError with the VolleyError.
 */
package ru.vellavio.starbucks.modules.register.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.keystoreManager.Safer;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.LoginViewModel;
import ru.vellavio.starbucks.singletons.Settings;

public class AdvancedPhoneEmailLoginRequest extends JsonObjectRequest {

    private static final String TAG = AdvancedPhoneEmailLoginRequest.class.getName();
    private LoginViewModel loginViewModel;
    private RequestListener requestListener;
    private Activity context;

    public AdvancedPhoneEmailLoginRequest(String clientId, LoginViewModel lvm, Activity context, RequestListener listener) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Identity/AdvancedPhoneEmailLogin", asJson(lvm.username, lvm.password, clientId), null, null);
        this.loginViewModel = lvm;
        this.requestListener = listener;
        this.context = context;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        try {
            parseResponse(response);
        }
        catch (Exception ex)
        {
            requestListener.onError(null);
            return;

        }


        // Exceptions thrown by the listener's onSuccess are caught and printed, so they stay
        // inside Volley's delivery.
        try
        {
            requestListener.onSuccess(response);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null && response.data != null) {
            String jsonError = new String(response.data);
        }
        try
        {
            requestListener.onError(error);
        }
        catch (Exception ex)
        {}
    }


    private void parseResponse(JSONObject user)  throws  Exception{
        // With a null fallback a missing key never throws, so such a reply stores null and still
        // reaches onSuccess. For example, {"SessionId":"abc","Id":"7"} stores "abc" as the token
        // and "7" as the id.
        String token = user.optString("SessionId", null);
        String id =  user.optString("Id", null);
        Safer.saveToken(context, token);
        Safer.saveUserId(context, id);
        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setToken(token);
        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setId(id);

    }
    private static JSONObject asJson(String username, String password, String clientid) {
        JSONObject json = new JSONObject();
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("PhoneOrEmail", username);
            parameters.put("Password", password);
            parameters.put("AppId", "101");


            // The outer object's single "parameter" value is the inner object's JSON text, not a
            // nested object; if a put throws, the body goes out without that key.
            json.put("parameter", parameters.toString());
        } catch (JSONException e) {}
        return json;
    }
}
