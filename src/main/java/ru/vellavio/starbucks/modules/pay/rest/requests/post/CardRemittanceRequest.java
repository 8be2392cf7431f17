/*
 * Sends a money transfer from one card to another as a Volley POST, and passes the raw JSON answer
 * or the VolleyError to a RequestListener. The static asJson builds the body inside the super
 * call, so it exists before any field is set.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class CardRemittanceRequest extends JsonObjectRequest {
	
    private static final String TAG = CardRemittanceRequest.class.getCanonicalName();
	private RequestListener rl;
	private Activity context;

	public CardRemittanceRequest (String sessionId, String cardDonorId, String cardDoneeId , Integer moneyAmount, RequestListener rl, Activity context) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Card/Remittance", asJson(sessionId, cardDonorId, cardDoneeId, moneyAmount), null, null);
		this.rl =rl;
		this.context =context;
	}
	
	@Override
	protected void deliverResponse(JSONObject response) {
		
		// Exceptions thrown by onSuccess are swallowed, while deliverError has no such guard.
		try {
			rl.onSuccess(response);
		} catch (Exception e) { }
	}
	
	@Override
	public void deliverError(VolleyError error) {
		rl.onError(error);
	}
	
	/**
	 * MoneyAmount is sent as a JSON number inside the stringified "parameter". A null amount
	 * removes the key instead of sending null.
	 */
	private static JSONObject asJson(String sessionId, String cardDonorId, String cardDoneeId , Integer moneyAmount) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("SessionId", sessionId);
	        parameter.put("CardDonorId", cardDonorId);
	        parameter.put("CardDoneeId", cardDoneeId);
	        parameter.put("MoneyAmount", moneyAmount);
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
}
