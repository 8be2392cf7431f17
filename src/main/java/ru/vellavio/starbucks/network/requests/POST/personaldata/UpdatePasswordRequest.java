/*
 * Posts a password change for a user, with id, session token, old password and new password, and
 * forwards success or failure to a RequestListener.
 */
package ru.vellavio.starbucks.network.requests.POST.personaldata;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class UpdatePasswordRequest extends JsonObjectRequest {

    private static final String TAG = UpdatePasswordRequest.class.getCanonicalName();
    private RequestListener listener;

    public UpdatePasswordRequest(String id, String token, String currentPas, String newPas, RequestListener listener) {
        super(Method.POST, "https://customer-service.example/CustomerOfficeService/Identity/UpdatePassword",
                asJson(id, token, currentPas, newPas), null, null);
        this.listener = listener;
    }

    /**
     * The keys here are lower-case (id, sessionid, oldpassword, password), unlike BankCardDelete's
     * ContactID and SessionId. The object is serialized into the parameter string, so renaming a
     * key changes what the service receives.
     */
    private static JSONObject asJson(String id, String token, String currentPas, String newPas) {
        JSONObject wrapper = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("sessionid", token);
            json.put("oldpassword", currentPas);
            json.put("password", newPas);
            wrapper.put("parameter", json.toString());
        } catch (JSONException exception) {
        }
        return wrapper;
    }

    @Override
    public void deliverError(VolleyError error) {
        // Both callbacks dereference listener, so the constructor needs a non-null one.
        listener.onError(error);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onSuccess(response);
    }

}
