/*
 * Loads the ids of a contact's favorite stores and caches them in the Stores singleton. It posts
 * the session and contact ids. deliverResponse extracts the Id of each element in the value array,
 * saves the list with setFavoritesIds and then calls the RequestListener with the raw response,
 * not with the list.
 */
package ru.vellavio.starbucks.modules.stores.rest.requests.post;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;
import ru.vellavio.starbucks.modules.stores.singletons.Stores;

/**
 * Класс POST запроса получения избранного.
 */
public class OrgUnitGetAllByContact extends JsonObjectRequest {
	private final static String TAG = "ru.vellavio.starbucks.modules.stores.rest.requests.post.OrgUnitGetAllByContact";
	private RequestListener rl;

	public OrgUnitGetAllByContact(String token, String id, RequestListener rl) {
		super(
				Method.POST,
				"https://customerservice.example/CustomerOfficeService/OrgUnit/GetAllByContact",
				OrgUnitGetAllByContact.asJson(token, id)
				, null, null);
		this.rl = rl;
	}

	private static JSONObject asJson(String sessionid, String id) {
		JSONObject json = new JSONObject();
		try {
			JSONObject entityJson = new JSONObject();
			entityJson.put("Sessionid", sessionid);
			entityJson.put("ContactId", id);
			entityJson.put("AppId", "101");
			json.put("parameter", entityJson.toString());
		} catch (JSONException e) {

		}
		return json;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		ArrayList<String> ids = new ArrayList<>();

		// A parse failure leaves the cache as it was and calls onError with null. Exceptions from
		// the listener's onSuccess are caught.
		try {
			ids = parseResponse(response);
			Stores.getInstance().setFavoritesIds(ids);
		} catch (Exception e) {
			rl.onError(null);
			e.printStackTrace();
			return;
		}

		try {
			rl.onSuccess(response);
		} catch (Exception e1) {
		}
	}

	@Override
	public void deliverError(VolleyError error) {
		final NetworkResponse response = error.networkResponse;

		if (response != null && response.data != null) {
			String json = new String(response.data);
		}
		try {
			rl.onError(error);
		} catch (Exception e1) {
		}
	}

	/**
	 * A missing value array causes a NullPointerException at length(), and an element without Id
	 * throws a JSONException; either one fails the whole list. Duplicate ids are kept in their
	 * order.
	 */
	public ArrayList<String> parseResponse(JSONObject response) throws Exception {
		JSONArray jsonStores;
		jsonStores = response.optJSONArray("value");
		ArrayList<String> ids = new ArrayList<>();
		for (int i = 0; i < jsonStores.length(); i++) {
			JSONObject jsonStore = jsonStores.getJSONObject(i);
			ids.add(jsonStore.getString("Id"));
		}
		return ids;
	}
}
