/*
 * Volley POST that starts a registration for a phone number; CheckSmsForRegistrationRequest and
 * AdvancedPhoneEmailRegisterRequest carry the chain on. parseResponse stores the reply's Token
 * through setPhoneVerifyToken. It then copies the name, birth date and email fields into the
 * TemporaryRegisterData singleton before onSuccess runs. A reply without Token throws before
 * anything is stored and gives the listener onError(null). Volley failures go to onError with the
 * VolleyError, and listener exceptions are caught.
 */
package ru.vellavio.starbucks.modules.register.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.register.singletons.TemporaryRegisterData;
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel;
import ru.vellavio.starbucks.singletons.Settings;

public class RequestAdvancedPhoneEmailRegistration extends JsonObjectRequest {

    private static final String TAG = RequestAdvancedPhoneEmailRegistration.class.getName();
    private RegisterViewModel rvm;
    private RequestListener requestListener;
    private Activity context;

    public RequestAdvancedPhoneEmailRegistration(String clientId, RegisterViewModel model, Activity context, RequestListener listener) {
        // Only the phone number and the clientId, which RequestHelper passes as "101", go into the
        // body; the model itself is kept but not otherwise sent.
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Identity/RequestAdvancedPhoneEmailRegistration", asJson(model.phoneNumber, clientId), null, null);
        this.rvm = model;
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
            ex.printStackTrace();
            return;

        }


        try
        {
            requestListener.onSuccess(response);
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
        requestListener.onError(error);
    }
    catch (Exception ex)
    {}
}


    private JSONObject parseResponse(JSONObject value)  throws  Exception{
        // getString throws when Token is missing, so none of the lines below run and no partial
        // data is stored.
        String token = value.getString("Token");
        Settings.getInstance(context).setPhoneVerifyToken(token);
        // optString without a fallback returns an empty string for a missing key, so absent fields
        // become "" rather than null. For example, a reply with only Token and FirstName "X" sets
        // the first name to "X" and the other four to "".
        TemporaryRegisterData.getInstance().setFirstname(value.optString("FirstName"));
        TemporaryRegisterData.getInstance().setLastname(value.optString("LastName"));
        TemporaryRegisterData.getInstance().setMiddlename(value.optString("MiddleName"));
        TemporaryRegisterData.getInstance().setBirdthdate(value.optString("BirthDate"));
        TemporaryRegisterData.getInstance().setEmail(value.optString("EmailAddress"));

        return value;
    }
    private static JSONObject asJson(String phone, String clientid) {
        JSONObject json = new JSONObject();
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("MobilePhone", phone);
            parameters.put("AppId", clientid);
            // The wrapper key here is "Parameter" with a capital P, and its value is the inner
            // object's JSON text.
            json.put("Parameter", parameters.toString());
        } catch (JSONException e) {}
        return json;
    }
}
