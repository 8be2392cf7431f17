/*
 * Updates a card's type through a Volley POST and reports the server's "value" field as a string
 * to an OnUpdatedCardListener. asJson builds the body before construction completes.
 * deliverResponse and deliverError stand in for the null Volley listeners passed to super.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.pay.interfaces.OnUpdatedCardListener;

public class CardUpdate extends JsonObjectRequest {
	
	private OnUpdatedCardListener ul;
	private Activity context;

	public CardUpdate (String sessionid, String cardid, String cardTypeid, Activity context, OnUpdatedCardListener ul) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Card/Update", asJson( sessionid,  cardid,  cardTypeid), null, null);
        this.context = context;
		this.ul = ul;
	}
	
	/**
	 * VisibleInPrivateOffice is always sent as the text "true", not a JSON boolean, inside the
	 * stringified "parameter" object.
	 */
	private static JSONObject asJson(String sessionid, String cardid, String cardTypeid) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("Sessionid", sessionid);
	        parameter.put("Cardid", cardid);
	        parameter.put("CardTypeId", cardTypeid);
	        parameter.put("VisibleInPrivateOffice", "true");
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
	
	@Override
	protected void deliverResponse(JSONObject response) {
		
		// If "value" is absent, getString throws and onError gets null, as for an unreadable answer.
		try {
			ul.onSuccess(response.getString("value"));
		} catch (JSONException e) {
			ul.onError(null);
		} catch (Exception e) {
			// Other exceptions can only come from the onSuccess call. They are printed, and no
			// onError follows.
			e.printStackTrace();
		}
	}
	
	@Override
	public void deliverError(VolleyError error) {
		// Errors thrown by onError are swallowed.
		try {
			ul.onError(error);
		} catch (Exception e) {
		}
	}
}
