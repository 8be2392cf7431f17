/*
 * Volley POST that sends a new password with a token and the fixed AppId, all inside a parameter
 * object serialized to text. The response reaches onSuccess unparsed, with listener exceptions
 * caught, and failures go to onError.
 */
package ru.vellavio.starbucks.modules.register.rest.requests.post;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class ChangePasswordRequest extends JsonObjectRequest {

    private static final String TAG = ChangePasswordRequest.class.getName();
    private RequestListener rl;

    public ChangePasswordRequest(String pwd, String token, RequestListener listener) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/User/ChangePassword", asJson(pwd, token), null, null);

        this.rl = listener;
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
        // An exception thrown by the listener is not caught on this path and leaves deliverError.
        rl.onError(error);
    }




    private static JSONObject asJson(String password, String token) {
        JSONObject json = new JSONObject();
        try {
            JSONObject parameters = new JSONObject();
            parameters.put("Password", password);
            parameters.put("Token", token);
            parameters.put("AppId", "101");

            // The inner object is stored as its JSON text, not nested.
            json.put("parameter", parameters.toString());
        } catch (JSONException e) {}
        return json;
    }
}
