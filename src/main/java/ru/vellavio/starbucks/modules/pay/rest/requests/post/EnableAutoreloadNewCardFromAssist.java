/*
 * Posts a set of fixed recurring-payment settings for one order number, and passes the raw answer
 * or the VolleyError to a RequestListener. Unlike the other requests here, the body is a flat JSON
 * object, not wrapped in a stringified "parameter" field.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

public class EnableAutoreloadNewCardFromAssist extends JsonObjectRequest {
	
    private final RequestListener rl;

	public EnableAutoreloadNewCardFromAssist (String billNumber, Activity context, RequestListener rl) {
        super(Method.POST, "https://PaymentsService.manzanagroup.ru/PaymentsOfficeService", asJson(billNumber), null, null);
		this.rl =rl;
	}
	
	@Override
	protected void deliverResponse(JSONObject response) {
		
		try {
			rl.onSuccess(response);
		} catch (Exception e) { }
	}
	
	@Override
	public void deliverError(VolleyError error) {
		rl.onError(error);
	}
	
	/**
	 * Only OrderNumber varies. The five Recurring fields are constants, sent as numbers except
	 * RecurringMaxDate, which is a string.
	 */
	private static JSONObject asJson(String billNumber) {
        JSONObject obj = new JSONObject();
        try {
	        obj.put("OrderNumber", billNumber);
	        obj.put("RecurringIndicator", 1);
	        obj.put("RecurringPeriod", 30);
	        obj.put("RecurringMinAmount", 1);
	        obj.put("RecurringMaxAmount", 10000);
	        obj.put("RecurringMaxDate", "01.01.3000");
        } catch (Exception e) { }
        return obj;
    }
}
