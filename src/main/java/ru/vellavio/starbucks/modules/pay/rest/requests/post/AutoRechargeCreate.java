/*
 * Posts an auto-recharge setup to the PaymentsOfficeService AutoRecharge/Create endpoint and
 * reports to a RequestListener. The static asJson builds the body inside the super call, because
 * instance fields cannot be used before super runs. On success the UserData auto-reload flag is
 * set to true and then the listener is told. Errors go directly to the listener, and exceptions
 * the listener throws on either path are caught and dropped.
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

public class AutoRechargeCreate extends JsonObjectRequest {

    private static final String TAG = AutoRechargeCreate.class.getName();
    private RequestListener listener;
    private Activity context;

    public AutoRechargeCreate(String sum,
                              String orderNumber, String parentBillNumber,
                              String orderDateTime, String id, String token, String card, String minBalance,
                              Activity context, RequestListener listener) {
        // Volley's own listener arguments are null because the overrides below send results to the
        // stored RequestListener.
        super(Request.Method.POST,
                "https://payments-service.example/PaymentsOfficeService/AutoRecharge/Create",
                asJson(sum,
                        orderNumber, parentBillNumber, orderDateTime, id, token, card, minBalance), null, null);

        this.listener = listener;
        this.context = context;
    }

    private static JSONObject asJson(String sum, String orderNumber, String parentBillNumber,
                                     String orderDateTime, String id, String token, String card, String minBalance) {

        JSONObject ret = new JSONObject();
        // The inner object is serialised and stored as a string under parameter, so the body is
        // double-encoded. For example, sum "500" gives
        // {"parameter":"{\"OrderAmount\":\"500\",...}"}.
        try {
            JSONObject param = new JSONObject();
            param.put("OrderAmount", sum);
            param.put("CardNumber", orderNumber);
            param.put("ParentBillNumber", parentBillNumber);
            param.put("OrderDateTime", orderDateTime);
            param.put("ContactId", id);
            param.put("SessionId", token);
            param.put("CardNumber", card);
            param.put("RecurringMaxDate", "01.01.3000");
            param.put("MinMoneyBalance", minBalance);

            ret.put("parameter", param.toString());

        } catch (JSONException e) {

        }
        return ret;
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        UserData.getInstance(context);
        // The flag is written before onSuccess runs, so the listener already sees auto-reload as
        // enabled.
        UserData.setAutoreloadEnabled(context, true);
        try {
            listener.onSuccess(response);
        } catch (Exception e) {
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // networkResponse is null when no HTTP reply arrived, for example on a timeout, so the
        // body is read only when present.
        if (response != null && response.data != null) {
            String json = new String(response.data);

        }
        try {
            listener.onError(error);
        } catch (Exception e) {
        }
    }

}
