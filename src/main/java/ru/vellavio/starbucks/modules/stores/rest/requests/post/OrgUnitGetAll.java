/*
 * Requests store lists from one of three endpoints, depending on the constructor: all stores,
 * stores linked to a contact, or stores filtered by facilities and region. All three share
 * deliverResponse, which parses the value array into Store objects, passes them to
 * Stores.setStores and then calls the StoresListener. The filter variant also reports the chosen
 * filters through AppsFlyerHelper. Each asJson overload sends its entity as a serialized string
 * under parameter.
 */
package ru.vellavio.starbucks.modules.stores.rest.requests.post;

import android.app.Activity;

import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ru.vellavio.starbucks.helpers.AppsFlyerHelper;
import ru.vellavio.starbucks.modules.stores.interfaces.StoresListener;
import ru.vellavio.starbucks.modules.stores.models.Facility;
import ru.vellavio.starbucks.modules.stores.models.Store;
import ru.vellavio.starbucks.modules.stores.singletons.Stores;

/**
 * Класс POST запроса всех доступных кофеен.
 */
public class OrgUnitGetAll extends JsonObjectRequest {
	private final static String TAG = "ru.vellavio.starbucks.modules.stores.rest.requests.post.OrgUnitGetAll";
	private StoresListener sl;
	private Activity context;

	/**
	 * Posts to GetAll with only the session id and the app id.
	 */
	public OrgUnitGetAll(String token, StoresListener sl, Activity context) {
		super(
				Method.POST,
				"https://customerservice.example/CustomerOfficeService/OrgUnit/GetAll",
				OrgUnitGetAll.asJson(token)
				, null, null);
		this.sl = sl;
		this.context = context;
	}

	/**
	 * Posts to GetAllByContact; the arguments go to asJson in contactId, sessionId order to match
	 * its parameters.
	 */
	public OrgUnitGetAll(String sessionId, String contactId, StoresListener sl, Activity context) {
		super(
				Method.POST,
				"https://customerservice.example/CustomerOfficeService/OrgUnit/GetAllByContact",
				OrgUnitGetAll.asJson(contactId, sessionId)
				, null, null);
		this.sl = sl;
		this.context = context;
	}

	private static JSONObject asJson(String contactId, String sessionid) {
		JSONObject json = new JSONObject();
		try {
			JSONObject entityJson = new JSONObject();
			entityJson.put("ContactId", contactId);
			entityJson.put("Sessionid", sessionid);
			entityJson.put("AppId", "101");
			json.put("parameter", entityJson.toString());
		} catch (JSONException e) {

		}
		return json;
	}

	private static JSONObject asJson(String sessionid) {
		JSONObject json = new JSONObject();
		try {
			JSONObject entityJson = new JSONObject();
			entityJson.put("Sessionid", sessionid);
			entityJson.put("Appid", "101");
			json.put("parameter", entityJson.toString());
		} catch (JSONException e) {

		}
		return json;
	}

	/**
	 * context must be non-null, because its application context is read for event tracking. The
	 * facilities are converted to JSON twice: once for the body and once for the event value under
	 * "filters".
	 */
	public OrgUnitGetAll(String token, ArrayList<Facility> facilities, String regionId, Integer sortingType, StoresListener sl, Activity context) {
		super(
				Method.POST,
				"https://customerservice.example/CustomerOfficeService/OrgUnit/FilterByRegionAndFacilities",
				OrgUnitGetAll.asJson(token, Facility.facilityArrayAsJsonString(facilities), regionId, sortingType)
				, null, null);
		this.sl = sl;
		this.context = context;
		Map<String, Object> eventValue = new HashMap<>();
		eventValue.put("filters", Facility.facilityArrayAsJsonString(facilities));
		AppsFlyerHelper.trackEvent(context.getApplicationContext(), AppsFlyerHelper.KeyEvent.StoresFilter, eventValue);
	}

	/**
	 * sortingType must be non-null, because toString is called on it, and it is sent as text, so 1
	 * becomes "1". Every backslash is removed from the serialized entity before it is stored under
	 * parameter.
	 */
	private static JSONObject asJson(String sessionid, JSONArray orgunitfacilities, String regionId, Integer sortingType) {
		JSONObject json = new JSONObject();
		try {
			JSONObject entityJson = new JSONObject();
			entityJson.put("Sessionid", sessionid);
			// A null regionId removes the key, so RegionId then does not appear in the body.
			entityJson.put("RegionId", regionId);
			entityJson.put("AppId", "101");
			entityJson.put("SortType", sortingType.toString());
			entityJson.put("Orgunitfacilities", orgunitfacilities);
			json.put("parameter", entityJson.toString().replace("\\", ""));
		} catch (JSONException e) {

		}
		return json;
	}

	@Override
	protected void deliverResponse(JSONObject jsonObject) {
		ArrayList<Store> stores = new ArrayList<>();

		try {
			stores = parseResponse(jsonObject);
			// Stores is updated before the listener runs, so onSuccess can rely on it; if parsing
			// throws, neither the cache nor onSuccess is touched.
			Stores.getInstance().setStores(stores);
		} catch (Exception e) {
			// A parse failure reports null rather than a VolleyError.
			sl.onError(null);
			e.printStackTrace();
			return;
		}

		try {
			// Exceptions thrown inside the listener are caught so they do not reach Volley.
			sl.onSuccess(stores);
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
			sl.onError(error);
		} catch (Exception e1) {
		}
	}

	/**
	 * A missing value array makes optJSONArray return null, so length() throws; deliverResponse
	 * turns that into onError(null). Id is required, and the other fields fall back to null or
	 * false.
	 */
	public ArrayList<Store> parseResponse(JSONObject response) throws Exception {
		JSONArray jsonStores;
		jsonStores = response.optJSONArray("value");
		ArrayList<Store> stores = new ArrayList<>();
		for (int i = 0; i < jsonStores.length(); i++) {
			Store store = new Store();
			JSONObject jsonStore = jsonStores.getJSONObject(i);
			store.setId(jsonStore.getString("Id"));
			store.setActive(jsonStore.optBoolean("IsActive", false));
			store.setName(jsonStore.optString("Name", null));
			store.setFullname(jsonStore.optString("FullName", null));
			store.setPartnerId(jsonStore.optString("PartnerId", null));
			store.setStations(jsonStore.optString("Stations", null));
			store.setDescription(jsonStore.optString("Description", null));
			store.setPartnerName(jsonStore.optString("PartnerName", null));
			store.setRegionId(jsonStore.optString("RegionId", null));
			store.setRegionName(jsonStore.optString("RegionName", null));
			store.setAddress(jsonStore.optString("Address", null));
			store.setPhone(jsonStore.optString("Phone", null));
			String latitudeString = jsonStore.optString("Latitude", null);
			// optString returns a JSON null as the text "null", which is why that text is checked.
			// "55.75" becomes 55.75, while any other non-numeric text throws and fails the whole
			// response.
			store.setLat(latitudeString != null && !latitudeString.equals("null") ? Double.parseDouble(latitudeString) : null);
			String longitudeString = jsonStore.optString("Longitude", null);
			store.setLon(longitudeString != null && !longitudeString.equals("null") ? Double.parseDouble(longitudeString) : null);
			store.setOpeningTimeCode(jsonStore.optString("OpeningTimeCode", null));
			store.setClosingTimeCode(jsonStore.optString("ClosingTimeCode", null));
			store.setDistance(null);
			stores.add(store);
		}
		return stores;
	}
}
