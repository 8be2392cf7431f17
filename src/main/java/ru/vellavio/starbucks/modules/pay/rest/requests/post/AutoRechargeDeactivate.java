/*
 * Posts an auto-recharge cancellation to the PaymentsOfficeService AutoRecharge/Deactivate
 * endpoint. On success it sets the UserData auto-reload flag to false before notifying the
 * RequestListener, and errors pass straight to the listener. Exceptions thrown by the listener are
 * swallowed on both paths.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.singletons.UserData;

public class AutoRechargeDeactivate extends JsonObjectRequest {

    private static final String TAG = AutoRechargeDeactivate.class.getName();
    private Activity context;
    private RequestListener listener;

    public AutoRechargeDeactivate(String contactId,
                                  String CardNumber, String sessionID, String ParentBillNumber, RequestListener listener, Activity context) {
        super(Request.Method.POST, "https://payments-service.example/PaymentsOfficeService/AutoRecharge/Deactivate", asJson(contactId, CardNumber, sessionID, ParentBillNumber), null, null);
        this.context = context;
        this.listener = listener;
    }

    private static JSONObject asJson(String contactId, String CardNumber, String sessionID, String ParentBillNumber) {

        JSONObject ret = new JSONObject();
        // This request spells its key ContactID, while other requests use ContactId or Contactid.
        // Keys are copied per request, so they must match each endpoint exactly. The inner object
        // is sent as a string under parameter.
        try {
            JSONObject param = new JSONObject();
            param.put("ContactID", contactId);
            param.put("CardNumber", CardNumber);
            param.put("SessionId", sessionID);
            param.put("ParentBillNumber", ParentBillNumber);
            ret.put("parameter", param.toString());
        } catch (JSONException e) {

        }

        return ret;
    }


    @Override
    protected void deliverResponse(JSONObject response) {
        UserData.getInstance(context);
        // The flag is cleared before onSuccess, so the listener sees auto-reload as disabled.
        UserData.setAutoreloadEnabled(context, false);
        try {
            listener.onSuccess(response);
        } catch (Exception e) {
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // Reads the error body only when an HTTP reply exists; timeouts and lost connections carry
        // no networkResponse.
        if (response != null && response.data != null) {
            String json = new String(response.data);

        }
        try {
            listener.onError(error);
        } catch (Exception e) {
        }
    }

}
