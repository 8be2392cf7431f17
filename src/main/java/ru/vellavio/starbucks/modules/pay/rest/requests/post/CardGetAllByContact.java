/*
 * Fetches the cards linked to a contact with a Volley POST and gives the listener a filtered list
 * of LCardViewModel objects. The constructor builds the body through the static asJson before the
 * request exists. Volley then calls deliverResponse, which runs parseResponse and reports either
 * onSuccess with the list or onError(null) if parsing throws. Transport failures arrive at
 * deliverError. Parsing reads UserData through the stored Activity to flag the default card, and
 * passes that card's balance to UserData.
 */
package ru.vellavio.starbucks.modules.pay.rest.requests.post;

import android.app.Activity;
import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.modules.pay.interfaces.LCardsListener;
import ru.vellavio.starbucks.modules.pay.ui.viewmodels.LCardViewModel;
import ru.vellavio.starbucks.singletons.UserData;

public class CardGetAllByContact extends JsonObjectRequest {
	
    private static final String TAG = CardGetAllByContact.class.getCanonicalName();
	private LCardsListener rl;
	private Activity context;

	/**
	 * Null Volley listeners go to super because both delivery methods are overridden to call rl
	 * instead.
	 */
	public CardGetAllByContact (String contactid, String sessionid, Activity context, LCardsListener rl) {
        super(Method.POST, "https://CustomerService.manzanagroup.ru/CustomerOfficeService/Card/GetAllByContact", asJson(contactid, sessionid), null, null);
        this.context = context;
		this.rl = rl;
	}	
	
	/**
	 * This is static because it runs inside the super call, before any field exists. The inner
	 * object is sent as a string, so the body looks like
	 * {"parameter":"{\"Contactid\":\"c1\",\"Sessionid\":\"s1\",\"Appid\":\"101\"}"}. A null id
	 * drops its key, since put with null removes the mapping.
	 */
	private static JSONObject asJson(String contactid, String sessionid) {
        JSONObject obj = new JSONObject();
        try {
        	JSONObject parameter = new JSONObject();
	        parameter.put("Contactid", contactid);
	        parameter.put("Sessionid", sessionid);
	        parameter.put("Appid", "101");
	        obj.put("parameter", parameter.toString());
        } catch (JSONException e) { }
        return obj;
    }
	
	@Override
	protected void deliverResponse(JSONObject response) {
		ArrayList<LCardViewModel> cards = new ArrayList<LCardViewModel>();
		 // Any exception from parseResponse becomes onError(null), and onSuccess is then skipped.
		 // An example is a missing "value" array, which leaves the array null.
		 try {
			cards = parseResponse(response);
		} catch (Exception e) {
			e.printStackTrace();
			rl.onError(null);
			return;
		}
	    rl.onSuccess(cards);
	}
	
	@Override
	public void deliverError(VolleyError error) {
		 NetworkResponse response = error.networkResponse;
	     if (response != null && response.data != null) {
	     String jsonError = new String(response.data);
	     }
	
			// Anything the listener throws here is swallowed.
			try {
				rl.onError(error);
			} catch (Exception e) {
			}
		
	}
	
	private ArrayList<LCardViewModel> parseResponse(JSONObject response) throws Exception{
	    JSONArray values = response.optJSONArray("value");
        Log.d("Cards", response.toString());
        ArrayList<LCardViewModel> cards = new ArrayList<LCardViewModel>();
        for (int i = 0; i < values.length(); i++) {
            LCardViewModel card = new LCardViewModel();
            JSONObject jsonCard = values.getJSONObject(i);
            
            Integer stateId;
            // A numeric StatusCode comes back as text here, so 2 becomes "2" and parses to 2. Only
            // an absent code reaches optInt, which yields 0, so that card is dropped by the filter
            // below.
            String stateString = jsonCard.optString("StatusCode",null);
            if (null == stateString) {
                stateId = jsonCard.optInt("StatusCode",0);
            } else {
                try {
                    stateId = Integer.parseInt(stateString);
                } catch (Exception e) {
                    stateId = null;
                }
            }

            // Keep cards with an unparsable status or status 1, 2 or 3
            if ( stateId != null && stateId != 1 && stateId != 2 && stateId != 3)
                continue;
    
            card.date = jsonCard.optString("StatusDate", null);
            card.imagePath = jsonCard.optString("CardImageUrl", null);
          	card.sum =  jsonCard.optString("MoneyBalance", null);
            card.barcode = jsonCard.optString("Barcode", null);
            card.number = jsonCard.optString("Number", null);
            card.id = jsonCard.optString("Id", null);
            card.assistIdentifier = jsonCard.optString("AssistIdentifier", null);
            card.cardState = jsonCard.optInt("CardState", 0);
            card.cardType = jsonCard.optString("CardType", null);
            UserData.getInstance(context);
            String currentCardId = UserData.getCardId(context);
            // A card without Id leaves card.id null, so equals throws and the whole list fails
            // through onError(null).
            if (card.id.equals(currentCardId)) {
            	UserData.getInstance(context);
				UserData.setBalance(context, card.sum);
                card.isDefault = true;
            } else {
            	card.isDefault = false;
            }

            cards.add(card);
        }
		
		return cards;
	}
}
