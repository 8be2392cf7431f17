/*
 * Asks the payments service to create a first payment for a card, and returns the raw JSON answer
 * or the VolleyError to a RequestListener. The constructor passes its six values to asJson, which
 * packs them into a stringified "parameter" object before super runs.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class CreateFirstPayment extends JsonObjectRequest {
	
    private static final String TAG = CreateFirstPayment.class.getCanonicalName();
	private RequestListener rl;
	private Activity context;

	public CreateFirstPayment (Integer orderAmount, String cardId,String token, String ordernumber, String contactId,String sessionId, RequestListener rl, Activity context) {
        super(Method.POST, "https://PaymentsService.manzanagroup.ru/PaymentsOfficeService/PaymentOrder/CreateFirstPayment", asJson(orderAmount, cardId, token, ordernumber, contactId, sessionId), null, null);
        this.context = context;
		this.rl = rl;		
	}
	
	@Override
	protected void deliverResponse(JSONObject response) {
		
		// A throw from onSuccess is caught and dropped, whereas errors that reach deliverError are
		// passed on unguarded.
		try {
			rl.onSuccess(response);
		} catch (Exception e) {
		
		}
	}
	
	@Override
	public void deliverError(VolleyError error) {
		rl.onError(error);
	}
	
	/**
	 * OrderAmount goes as a JSON number and the rest go as strings. Any null argument leaves its
	 * key out of the body.
	 */
	private static JSONObject asJson(Integer orderAmount, String cardId,String token, String ordernumber, String contactId,String sessionId) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("OrderAmount", orderAmount);
	        parameter.put("CardId", cardId);
	        parameter.put("Token", token);
	        parameter.put("OrderNumber", ordernumber);
	        parameter.put("ContactId", contactId);
	        parameter.put("SessionId", sessionId);
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
}
