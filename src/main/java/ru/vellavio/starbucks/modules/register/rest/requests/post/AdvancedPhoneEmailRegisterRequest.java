/*
 * Volley POST that completes a registration by sending the completion token with the profile and
 * password from a RegisterViewModel. deliverResponse runs parseResponse before onSuccess.
 * parseResponse reads Id and SessionId, passes them to the Settings singleton and to Safer, then
 * clears the phone verify and completion tokens in Settings. A reply missing either key, or any
 * exception while storing, gives the listener onError(null) instead of onSuccess. Failures
 * reported by Volley go to onError with the VolleyError, and listener exceptions are caught and
 * printed or dropped.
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
import ru.vellavio.starbucks.modules.register.ui.viewmodels.RegisterViewModel;
import ru.vellavio.starbucks.singletons.Settings;

public class AdvancedPhoneEmailRegisterRequest extends JsonObjectRequest {

    private static final String TAG = AdvancedPhoneEmailRegisterRequest.class.getName();
    private RegisterViewModel rvm;
    private RequestListener requestListener;
    private Activity context;

    public AdvancedPhoneEmailRegisterRequest(String jwtToken, RegisterViewModel model, String clientId, Activity context, RequestListener listener) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Identity/AdvancedPhoneEmailRegister", asJson(jwtToken, model, clientId), null, null);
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

    /**
     * Returns the string under key, or null when the text is not valid JSON or the key is absent,
     * since both cases throw JSONException. For example, ("{\"Message\":\"x\"}", "Message") gives
     * "x".
     */
    public String trimMessage(String json, String key){
        String trimmedString = null;

        try{
            JSONObject obj = new JSONObject(json);
            trimmedString = obj.getString(key);
        } catch(JSONException e){
            e.printStackTrace();
            return null;
        }

        return trimmedString;
    }



    private JSONObject parseResponse(JSONObject user)  throws  Exception{
        // Both keys are read with getString before anything is stored, so a reply missing Id or
        // SessionId throws here and leaves Settings and Safer untouched.
        String id = user.getString("Id");
        String token = user.getString("SessionId");


        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setId(id);
        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setToken(token);

        Safer.saveToken(context, token);
        Safer.saveUserId(context, id);


        // After this, later steps that read these two registration tokens from Settings find them
        // set to null.
        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setPhoneVerifyToken(null);
        ru.vellavio.starbucks.singletons.Settings.getInstance(context).setRegisterCompletionToken(null);

        return user;
    }
    private static JSONObject asJson(String jwtToken, RegisterViewModel rvm, String clientid) {
        JSONObject json = new JSONObject();
        try {
            JSONObject parameters = new JSONObject();

            parameters.put("Token", jwtToken);
            parameters.put("AppId", "101");
            parameters.put("Firstname", rvm.firstName);
            parameters.put("Lastname", rvm.lastName);
            parameters.put("MiddleName", rvm.middleName);
            parameters.put("MobilePhone", rvm.phoneNumber);

            // BirthDate is omitted when it is null, empty or the literal text "null"; e.g. "" or
            // "null" drop the key, while "1990-01-01" is sent as is.
            if(rvm.birthDate != null && !rvm.birthDate.isEmpty() && !rvm.birthDate.equals("null"))
                parameters.put("BirthDate", rvm.birthDate);

            parameters.put("Password", rvm.password);
            parameters.put("EmailAddress", rvm.email);

            parameters.put("AllowEmail", rvm.allowEmail);
            parameters.put("AllowSms", rvm.allowSms);
            // These four keys carry fixed values whatever the model holds; only the fields copied
            // from rvm vary per user.
            parameters.put("AllowNotification", true);
            parameters.put("Source", 0x9);
            parameters.put("AgreeToTerms", true);
            parameters.put("CommunicationMethod", 1);

            // The inner object is sent as its JSON text under "parameter"; if a put throws, the
            // body goes out without that key.
            json.put("parameter", parameters.toString());
        } catch (JSONException e) {}
        return json;
    }
}
