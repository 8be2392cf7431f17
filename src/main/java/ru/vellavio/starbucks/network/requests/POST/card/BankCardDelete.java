/*
 * Posts a bank-card delete request identified by contact id, bill number and session token, and
 * forwards the result or the error to the supplied RequestListener.
 */
package ru.vellavio.starbucks.network.requests.POST.card;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class BankCardDelete extends JsonObjectRequest {

    private static final String TAG = BankCardDelete.class.getCanonicalName();

    private final RequestListener listener;

    /**
     * внутри конструктора вызываем (создаем) JSON
     */
    public BankCardDelete(String contactId, String billNumber, String token, RequestListener listener) {
        super(Method.POST, "https://customer-service.example/CustomerOfficeService/BankCard/Delete", asJson(contactId, billNumber, token), null, null);
        this.listener = listener;
    }

    /**
     * This method is static because it runs inside the super() call, before the instance exists.
     * The inner object is serialized to a string and stored under parameter, so the body looks
     * like {"parameter":"{\"ContactID\":\"c1\",...}"} rather than nested JSON.
     */
    private static JSONObject asJson(String contactId, String billNumber, String token) {
        JSONObject wrapper = new JSONObject();
        JSONObject json = new JSONObject();
        try {
            json.put("ContactID", contactId);
            json.put("SessionId", token);
            json.put("BillNumber", billNumber);
            wrapper.put("parameter", json.toString());
        } catch (JSONException exception) {
        }
        return wrapper;
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener must not be null, because this line and onSuccess both call it when Volley
        // delivers.
        listener.onError(error);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onSuccess(response);
    }

}
