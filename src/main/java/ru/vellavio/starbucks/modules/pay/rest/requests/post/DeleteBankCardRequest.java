/*
 * Deletes a saved bank card, identified by its bill number, through a Volley POST. It then reports
 * the response's "value" field as text, or an error, to a DeleteCardListener. No Activity is
 * needed, and the listener is the only state kept.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.pay.interfaces.DeleteCardListener;

public class DeleteBankCardRequest extends JsonObjectRequest {
	
	private DeleteCardListener dl;

	public DeleteBankCardRequest (String contactId, String sessionId, String billNumber, DeleteCardListener dl) {
        super(Method.POST, "https://PaymentsService.manzanagroup.ru/PaymentsOfficeService/BankCard/Delete", asJson(contactId, sessionId, billNumber), null, null);
		this.dl = dl;
	}
	
	/**
	 * An example body is
	 * {"parameter":"{\"ContactId\":\"c\",\"SessionId\":\"s\",\"BillNumber\":\"b\"}"}, where the
	 * inner object is a string, not nested JSON.
	 */
	private static JSONObject asJson(String contactId, String sessionId, String billNumber) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("ContactId", contactId);
	        parameter.put("SessionId", sessionId);
	        parameter.put("BillNumber", billNumber);
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
	
	@Override
	protected void deliverResponse(JSONObject response) {
		
		// getString turns a numeric or boolean "value" into text. An absent "value" throws here,
		// and onError gets null, as for an unreadable answer.
		try {
			dl.onSuccess(response.getString("value"));
		} catch (JSONException e) {
			dl.onError(null);
		} catch (Exception e) {
			// Non-JSON failures, which come from the onSuccess call, are printed without calling
			// onError.
			e.printStackTrace();
		}
	}
	
	@Override
	public void deliverError(VolleyError error) {	
		try {
			dl.onError(error);
		} catch (Exception e) {
		}
	}
}
