/*
 * Fetches the available store facilities used as filters and delivers them to a FiltersListener.
 * The constructor posts only the session id. deliverResponse turns the response's value array into
 * Facility objects through parseResponse, then reports either the list or a failure.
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

import ru.vellavio.starbucks.modules.stores.interfaces.FiltersListener;
import ru.vellavio.starbucks.modules.stores.models.Facility;

/**
 * Класс POST запроса по доступным видам фильтров.
 */
public class OrgUnitFacilityGetAll extends JsonObjectRequest {
	private final static String TAG = "ru.vellavio.starbucks.modules.stores.rest.requests.post.OrgUnitFacilityGetAll";
	private FiltersListener fl;
	private Activity context;

	public OrgUnitFacilityGetAll(String token, FiltersListener fl, Activity context) {
		super(
				Method.POST,
				"https://customerservice.example/CustomerOfficeService/OrgUnitFacility/GetAll",
				OrgUnitFacilityGetAll.asJson(token)
				, null, null);
		this.fl = fl;
		this.context = context;
	}

	/**
	 * Produces a body whose parameter is the serialized entity text holding only Sessionid.
	 */
	private static JSONObject asJson(String sessionid) {
		JSONObject json = new JSONObject();
		try {
			JSONObject entityJson = new JSONObject();
			entityJson.put("Sessionid", sessionid);
			json.put("parameter", entityJson.toString());
		} catch (JSONException e) {

		}
		return json;
	}

	/**
	 * Any parse failure calls onError with null instead of a VolleyError, so listeners must accept
	 * null, and onSuccess is then skipped. Exceptions thrown by the listener itself are caught
	 * here and go no further.
	 */
	@Override
	protected void deliverResponse(JSONObject response) {
		ArrayList<Facility> facilities = new ArrayList<>();

		try {
			facilities = parseResponse(response);
		} catch (Exception e) {
			fl.onError(null);
			e.printStackTrace();
			return;
		}

		try {
			fl.onSuccess(facilities);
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
			fl.onError(error);
		} catch (Exception e1) {
		}
	}

	/**
	 * Each element must be an object with Id and Name; a missing value array or field throws, and
	 * the whole list is rejected. An empty array yields an empty list. Facility takes the id first
	 * and the name second.
	 */
	private ArrayList<Facility> parseResponse(JSONObject response) throws Exception {
		ArrayList<Facility> facilities = new ArrayList<>();
		JSONArray jsonFacilities;
		jsonFacilities = response.getJSONArray("value");
		for (int i = 0; i < jsonFacilities.length(); i++) {
			JSONObject jsonFacility = jsonFacilities.getJSONObject(i);
			String facilityName = jsonFacility.getString("Name");
			String facilityId = jsonFacility.getString("Id");
			facilities.add(new Facility(facilityId, facilityName));
		}
		return facilities;
	}
}
