/*
 * Creates a follow-up payment through a Volley POST and hands the raw JSON answer or the
 * VolleyError to a RequestListener. It works like the first-payment request, but adds
 * ParentBillNumber to the body. asJson runs inside the super call, so the body is fixed at
 * construction.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class CreateNextPayment extends JsonObjectRequest {
    private final RequestListener rl;

	/**
	 * The parentBillNumber argument reaches asJson as parentLink and is sent under the key
	 * ParentBillNumber.
	 */
	public CreateNextPayment (Integer orderAmount, String cardId, String parentBillNumber, String token, String ordernumber, String contactId,String sessionId, RequestListener rl, Activity context) {
        super(Method.POST, "https://PaymentsService.manzanagroup.ru/PaymentsOfficeService/PaymentOrder/CreateNextPayment", asJson(orderAmount, cardId, parentBillNumber, token, ordernumber, contactId, sessionId), null, null);
		this.rl = rl;		
	}
	
	@Override
	protected void deliverResponse(JSONObject response) {
		
		// Exceptions from onSuccess are swallowed so they don't escape Volley's delivery.
		try {
			rl.onSuccess(response);
		} catch (Exception e) {
		
		}
	}
	
	@Override
	public void deliverError(VolleyError error) {
		rl.onError(error);
	}
	
	private static JSONObject asJson(Integer orderAmount, String cardId, String parentLink, String token, String ordernumber, String contactId,String sessionId) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("OrderAmount", orderAmount);
	        parameter.put("CardId", cardId);
	        parameter.put("ParentBillNumber", parentLink);
	        parameter.put("Token", token);
	        parameter.put("OrderNumber", ordernumber);
	        parameter.put("ContactId", contactId);
	        parameter.put("SessionId", sessionId);
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
}
