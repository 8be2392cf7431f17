/*
 * Loads the list of card types through a Volley POST and gives a CardTypesListener the parsed
 * CardTypeViewModel list. If parsing fails the listener gets onError with null, and if the request
 * fails it gets onError with the VolleyError. asJson builds the body inside the super call.
 * deliverResponse calls parseResponse, which keeps only types that carry an image URL.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.pay.interfaces.CardTypesListener;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.CardTypeViewModel;

public class GetAllCardTypes extends JsonObjectRequest {
	
	private final CardTypesListener cl;

	public GetAllCardTypes (String sessionId, String appId, Activity context, CardTypesListener cl) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/CardType/GetAllCardTypes", asJson(sessionId, appId), null, null);
		this.cl = cl;
	}	
	
	/**
	 * Both fields go inside the stringified "parameter" object, as in the other card requests.
	 */
	private static JSONObject asJson(String sessionId, String appId) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("Sessionid", sessionId);
	        parameter.put("Appid", "101");
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
	
	@Override
	protected void deliverResponse(JSONObject response) {
	    ArrayList<CardTypeViewModel> cards;
		 // A missing "value" array makes values null, so length() throws, and that lands here as
		 // onError(null).
		 try {
			cards = parseResponse(response);
		} catch (Exception e) {
			e.printStackTrace();
			cl.onError(null);
			return;
		}
	    cl.onSuccess(cards);
	}
	
	@Override
	public void deliverError(VolleyError error) {
		cl.onError(error);
	}
	
	private ArrayList<CardTypeViewModel> parseResponse(JSONObject response) throws Exception {
		JSONArray values = response.optJSONArray("value");
		ArrayList<CardTypeViewModel> cardTypes = new ArrayList<CardTypeViewModel>();

		for (int i = 0; i < values.length(); i++) {
			CardTypeViewModel cardType = new CardTypeViewModel();
			JSONObject jsonCardType = values.getJSONObject(i);
			// Absent fields get the text "null", not a Java null, so later code always sees a
			// string.
			cardType.id = jsonCardType.optString("Id","null");
			cardType.name = jsonCardType.optString("Name", "null");
			// Card types without an image are skipped
			String imageUrl = jsonCardType.optString("CardTypeImageURL", "null");
			// Because the fallback is the text "null", a URL literally equal to "null" is skipped
			// too. The id and name already read are discarded along with the object.
			if (imageUrl.equals("null") ) continue;

			cardType.cardTypeImageURL = imageUrl;
			cardType.groupType = jsonCardType.optString("GroupType", "null");
			cardTypes.add(cardType);
		}
		return cardTypes;
	}
}
