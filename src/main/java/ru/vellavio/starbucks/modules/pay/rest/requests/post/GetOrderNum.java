/*
 * Requests an order number for a card, given its parent bill number, contact and session. It hands
 * the raw JSON answer or the VolleyError to a RequestListener. The static asJson builds the body
 * inside the super call.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class GetOrderNum extends JsonObjectRequest {
	
    private final RequestListener rl;
	public GetOrderNum (String contactId, String sessionId, String cardId, String parentBillNumber, RequestListener rl, Activity context) {
        super(Method.POST, "https://PaymentsService.manzanagroup.ru/PaymentsOfficeService/PaymentOrder/GetOrderNumber", asJson(contactId, sessionId, cardId, parentBillNumber), null, null);
		this.rl =rl;		
	}
	
	@Override
	protected void deliverResponse(JSONObject response) {
		
		// A throw from onSuccess is swallowed, while deliverError calls onError without a guard.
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
	 * The keys are written in a different order from the arguments, which has no effect because
	 * JSON object members are unordered.
	 */
	private static JSONObject asJson(String contactId, String sessionId, String cardId, String parentBillNumber) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("ParentBillNumber", parentBillNumber);
	        parameter.put("CardId", cardId);
	        parameter.put("ContactId", contactId);
	        parameter.put("SessionId", sessionId);
	        obj.put("parameter", parameter.toString());	        
        } catch (JSONException e) { }
        return obj;
    }
}
