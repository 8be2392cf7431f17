/*
 * Logs the user out on the server and, once the server answers successfully, clears the local
 * session: stored preferences, the Settings token and id, and UserData. The listener hears
 * onSuccess only after this cleanup; if cleanup throws, it gets onError(null) instead. A network
 * failure goes to onError with the Volley error and leaves local data untouched.
 */
package ru.vellavio.starbucks.modules.settings.rest.requests.post;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.helpers.PreferenceHelper;
import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.singletons.Settings;
import ru.vellavio.starbucks.singletons.UserData;

public class LogoutRequest extends JsonObjectRequest {

    private static final String TAG = LogoutRequest.class.getName();
    private RequestListener listener;
    private Context context;

    public LogoutRequest(String id, String sessionId, RequestListener _listener, Context _context) {

        super(Request.Method.POST,
                "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Identity/Logout",
                asJson(
                        id,
                        sessionId
                ),
                null,
                null
        );

        listener = _listener;
        context = _context;
    }
    /**
     * The response body is not inspected; any successful response triggers the cleanup.
     */
    protected void deliverResponse(JSONObject response) {
        try {

            // удаляем все данные из настроечной памяти

            PreferenceHelper.clearAccessToken(context);
            PreferenceHelper.clearUserId(context);
            PreferenceHelper.clearTouchId(context);

            // The Settings values are cleared after the preference entries. An exception in any
            // step skips the rest of the cleanup and the listener's onSuccess.
            Settings.getInstance(context).setToken(null);
            Settings.getInstance(context).setId(null);
            UserData.clear();

        }
        catch (Exception e){
            e.printStackTrace();
            // Listeners must accept a null error here; return keeps onSuccess from also firing.
            listener.onError(null);
            return;
        }

        try {
            // An exception from onSuccess is dropped silently.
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
            listener.onError(error);
        } catch (Exception e) {
            error.printStackTrace();
        }
    }

    /**
     * Body is {"parameter": "<text of {Id, SessionId}>"}; a null id or session drops its key.
     */
    private static JSONObject asJson(String id, String sessionId){

        JSONObject resultJson = new JSONObject();

        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put("Id",  id);
            jsonBody.put("SessionId", sessionId);

            resultJson.put("parameter", jsonBody.toString());

        } catch (JSONException e) {
        }

        return resultJson;
    }

}
