/*
 * Posts a contact's complete list of favorite store ids to the UpdateOrgUnits endpoint. The raw
 * response or the Volley error then goes to a RequestListener. The body is assembled by the static
 * asJson during the super call. Because the Volley listeners are null, results arrive only through
 * the overridden deliver methods.
 */
package ru.vellavio.starbucks.modules.stores.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.interfaces.RequestListener;

/**
 * Класс POST запроса на обновление избранных кофеен.
 */
public class ContactUpdateOrgUnits extends JsonObjectRequest {
	private final static String TAG = "ru.vellavio.starbucks.modules.stores.rest.requests.post.ContactUpdateOrgUnits";
	private RequestListener rl;
	private Activity context;

	public ContactUpdateOrgUnits(String token, String id, ArrayList<String> ids, RequestListener rl, Activity context) {
		super(
				Method.POST,
				"https://customerservice.example/CustomerOfficeService/Contact/UpdateOrgUnits",
				ContactUpdateOrgUnits.asJson(token, id, ids)
				, null, null);
		this.context = context;
		this.rl = rl;
	}

	@Override
	protected void deliverResponse(JSONObject response) {
		rl.onSuccess(response);
	}

	@Override
	public void deliverError(VolleyError error) {
		final NetworkResponse response = error.networkResponse;

		if (response != null && response.data != null) {
			String json = new String(response.data);
		}
		rl.onError(error);
	}

	/**
	 * ids must be non-null, because its size is read; an empty list sends an empty OrgUnitIds
	 * array. The entity object holding SessionId, Id and OrgUnitIds is stored as a serialized
	 * string under parameter.
	 */
	private static JSONObject asJson(String sessionid, String contactId, ArrayList<String> ids) {
		JSONObject json = new JSONObject();
		try {
			JSONObject entityJson = new JSONObject();
			entityJson.put("SessionId", sessionid);
			entityJson.put("Id", contactId);
			JSONArray orgUnits = new JSONArray();
			for (int i = 0; i < ids.size(); i++) {
				orgUnits.put(ids.get(i));
			}
			entityJson.put("OrgUnitIds", orgUnits);
			json.put("parameter", entityJson.toString());
		} catch (JSONException e) {

		}
		return json;
	}
}
